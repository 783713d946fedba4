// Stand-in for MVPArms' IView: what presenters call on every view.
package com.jess.arms.mvp;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(String message);

    default void showRefreshing() {
    }

    default void hideRefreshing() {
    }
}
