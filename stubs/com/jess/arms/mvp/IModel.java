// Stand-in for MVPArms' IModel: marker for the models.
package com.jess.arms.mvp;

public interface IModel {
}
