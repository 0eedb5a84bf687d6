// Stand-in for the PkWebView library (com.peakmain.webview, not served): its data-binding mapper,
// listed by the app's DataBinderMapperImpl. The stand-in library has no binding layouts, so it
// maps nothing, like the BRV stand-in's.
package com.peakmain.webview;

public class DataBinderMapperImpl extends com.drake.brv.DataBinderMapperImpl {
}
