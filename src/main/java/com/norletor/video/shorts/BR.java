package com.norletor.video.shorts;

/**
 * Data-binding variable ids of this module (the names are in app.databinding.DataBindingVariables).
 * Bindings compare a field-change id against _all, the id that means every property changed.
 */
public class BR {
  public static final int _all = 0;
}
