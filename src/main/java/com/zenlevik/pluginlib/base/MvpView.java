/*
 * The view side a BasePresenter drives; showMsg shows a message to the user.
 */
package com.zenlevik.pluginlib.base;

public interface MvpView {
    void showMsg(String msg);
}
