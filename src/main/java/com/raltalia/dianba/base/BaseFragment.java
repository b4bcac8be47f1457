/*
 * Inflates the subclass layout and calls finishCreateView once the view exists. Toasts use the
 * host activity, and loading calls are forwarded to it.
 */
package com.raltalia.dianba.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public abstract class BaseFragment extends Fragment {
    protected abstract int getLayoutId();

    //子类在super.onCreateView之后绑定,绑定后才调用
    public abstract void finishCreateView(Bundle state);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so the inflated view already exists when the
        // subclass hook is called.
        finishCreateView(savedInstanceState);
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    //由所在的BaseActivity显示和关闭
    public void showLoading(String msg, Integer time) {
        ((BaseActivity) getActivity()).showLoading(msg, time);
    }

    /**
     * Requires the host to be a BaseActivity; any other host throws ClassCastException.
     */
    public void closeLoading() {
        ((BaseActivity) getActivity()).closeLoading();
    }
}
