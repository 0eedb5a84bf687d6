/*
 * Creates one shared DataBinderMapper2 when this class first initializes.
 */
package app.databinding.mapper;

import app.databinding.DataBinderMapper2;

public abstract class BinderHolder {

    public static final DataBinderMapper2 mapper = new DataBinderMapper2();
}
