/*
 * Coroutine run from the splash screen to decide what follows it. It calls p() on the loading
 * popup and loads the user with id 0 through UserDao.getById. If that user exists, it stores the
 * current time through OpenPageTimeCallable with DBUtil.performSuspending, then hands a
 * TaskRunnable for that user to the popup's c call. With no stored user, it starts MainActivity
 * without extras and calls finishTransition on the splash activity. label tracks the resume point
 * across the two suspending calls, and L$2 to L$4 carry the values needed after the second one.
 */
package app.core;

import android.content.Intent;

// The stored user (row id 0) is read through UserDao.getById.
import androidx.room.util.DBUtil;

import app.analytics.indexing.CoroutineResultUtils;
import kotlin.coroutines.Continuation;
import app.dao.OpenPageTimeCallable;
import app.dao.UserDao;
import app.dao.UserDaoImpl;
import app.db.entity.User;
import app.function.TwoArgFunction;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import app.strings.StringDecoder;

import com.lxj.xpopup.core.BasePopupView;

import java.util.Arrays;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class LoadAndOpenCoroutine extends SuspendLambda implements TwoArgFunction<Object, Object, Object> {
    /**
     * I$0 and L$1 to L$4 are spill slots written before the database call. Case 2 restores L$2 to
     * L$4 as savedUser, activity and user.
     */
    int I$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    final SplashActivity splashActivity;
    /**
     * The scope given to create. It is written back before each suspension.
     */
    private Object scope;

    public LoadAndOpenCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.splashActivity = splashActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadAndOpenCoroutine openCoroutine = new LoadAndOpenCoroutine(this.splashActivity, continuation);
        openCoroutine.scope = obj;
        return openCoroutine;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope currentScope = (CoroutineScope) this.scope;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        Unit unit = Unit.INSTANCE;
        noUser:
        {
            User user;
            SplashActivity activity;
            User savedUser;
            markOpened:
            {
                // State 0 starts the work, 1 resumes with the getById result in obj, and 2 resumes
                // after the database write. Any other value throws.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw new IllegalStateException(StringDecoder.decode(-1816721281985L));
                        }
                        user = (User) this.L$4;
                        activity = (SplashActivity) this.L$3;
                        savedUser = (User) this.L$2;
                        User spilledUser = (User) this.L$1;
                        CoroutineResultUtils.throwOnFailure(obj);
                        // Leaving markOpened skips both database calls and goes straight to the
                        // popup step with the restored user and activity.
                        break markOpened;
                    }
                    CoroutineResultUtils.throwOnFailure(obj);
                } else {
                    CoroutineResultUtils.throwOnFailure(obj);
                    SplashActivity splash = this.splashActivity;
                    KProperty[] properties = SplashActivity.properties;
                    ((BasePopupView) splash.loadingPopup.getValue()).p();
                    UserDao dao = (UserDao) this.splashActivity.userDao.getValue();
                    this.scope = currentScope;
                    this.label = 1;
                    // label is 1 before this call, so a suspended getById resumes into the state-1
                    // branch, which takes obj as the user.
                    obj = dao.getById(0, this);
                    if (obj == suspended) {
                        return suspended;
                    }
                }
                user = (User) obj;
                // A null user leaves both blocks and reaches the MainActivity launch at the end.
                if (user == null) {
                    break noUser;
                }
                activity = this.splashActivity;
                UserDao dao = (UserDao) activity.userDao.getValue();
                int userId = user.getId();
                // Epoch milliseconds, passed together with the user id to OpenPageTimeCallable.
                long now = System.currentTimeMillis();
                this.scope = currentScope;
                this.L$1 = null;
                this.L$2 = user;
                this.L$3 = activity;
                this.L$4 = user;
                this.I$0 = 0;
                this.label = 2;
                Object result = DBUtil.performSuspending(((UserDaoImpl) dao).database, false, true,
                        new OpenPageTimeCallable(now, userId, 0), this);
                // Any result that is not the suspend marker is treated as Unit, and execution
                // continues in this same call.
                if ((result != suspended ? unit : result) == suspended) {
                    return suspended;
                }
                savedUser = user;
            }
            KProperty[] properties = SplashActivity.properties;
            ((BasePopupView) activity.loadingPopup.getValue()).c(new TaskRunnable(0, activity, user));
            // savedUser is the non-null user on both paths that reach here, so the method returns
            // before the MainActivity launch.
            if (savedUser != null) {
                return unit;
            }
        }

        // no stored user: go straight to the main screen
        SplashActivity launcher = this.splashActivity;
        // An empty extras array, so the k_2.r call below is skipped.
        Pair[] extras = Arrays.copyOf(new Pair[0], 0);
        Intent intent = new Intent(
                this.splashActivity,
                MainActivity.class
        );

        if (extras.length != 0) {
            com.facebook.appevents.k_2.r(intent, Arrays.copyOf(extras, extras.length));
        }

        if (launcher == null) {
            intent.addFlags(268435456);
        }

        launcher.startActivity(intent);
        // Called after startActivity, so the next screen has already been requested when
        // finishTransition runs on the splash activity.
        launcher.finishTransition();
        return unit;
    }

    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((LoadAndOpenCoroutine) create(scope, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
