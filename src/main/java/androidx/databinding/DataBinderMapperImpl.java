package androidx.databinding;

/** Generated per app under Gradle; DataBindingUtil instantiates it. Not in databinding-runtime. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norletor.video.shorts.DataBinderMapperImpl());
        addMapper(new app.databinding.P2DialogMapper());
    }
}
