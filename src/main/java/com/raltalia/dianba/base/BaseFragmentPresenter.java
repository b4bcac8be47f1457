/*
 * Adds only a type parameter P to BaseFragment; no presenter is created or held here.
 */
package com.raltalia.dianba.base;

public abstract class BaseFragmentPresenter<P> extends BaseFragment {
}
