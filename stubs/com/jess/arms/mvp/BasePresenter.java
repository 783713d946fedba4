// Stand-in for MVPArms' BasePresenter: holds the model and the view.
package com.jess.arms.mvp;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    /**
     * Nothing to release here: the requests end with the view's lifecycle (RxLifecycleUtils), and
     * the references stay so a request finishing during teardown still finds its view.
     */
    @Override
    public void onDestroy() {
    }
}
