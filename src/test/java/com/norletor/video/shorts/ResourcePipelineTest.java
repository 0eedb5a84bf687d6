package com.norletor.video.shorts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.TextView;
import com.norletor.video.shorts.databinding.LayoutNotifyBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** aapt's resources, with the first commit's numbers, inflate through the app's own binding classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void bindingInflatesLayoutWithPinnedIds() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        LayoutNotifyBinding binding = LayoutNotifyBinding.inflate(inflater);
        TextView title = binding.getRoot().findViewById(R.id.notifyTitle);
        assertNotNull(title);
        assertEquals(2131492909, R.layout.activity_bookmarks); // R$layout.java of the first commit
        assertEquals(2131886108, R.string.about);              // R$string.java
    }
}
