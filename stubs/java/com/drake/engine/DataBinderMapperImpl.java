// Stand-in for the Engine library (not served): its data binding mapper; the stand-in ships no layouts,
// so it maps nothing, like the BRV stand-in's.
package com.drake.engine;

public class DataBinderMapperImpl extends com.drake.brv.DataBinderMapperImpl {
}
