package com.zenlevik.pluginlib.base;

/**
 * A presenter talks to the view attached to it.
 */
public class BasePresenter<V extends MvpView> {
    private V mvpView;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public V getMvpView() {
        return mvpView;
    }
}
