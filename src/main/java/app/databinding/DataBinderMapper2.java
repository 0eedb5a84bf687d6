package app.databinding;

import androidx.databinding.MergedDataBinderMapper;

/**
 * The app's merged data-binding mapper as BinderHolder names it: the same chain that
 * androidx.databinding.DataBinderMapperImpl sets up, with a public constructor.
 */
public class DataBinderMapper2 extends MergedDataBinderMapper {
    public DataBinderMapper2() {
        addMapper(new com.norletor.video.shorts.DataBinderMapperImpl());
        addMapper(new app.databinding.P2DialogMapper());
    }
}
