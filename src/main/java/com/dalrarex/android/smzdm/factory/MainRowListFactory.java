/*
 * Supplies the ArrayList of Row items for the main screen, returning MainModule's createItemList
 * on each get(); the factory itself keeps no list.
 */
package com.dalrarex.android.smzdm.factory;

import com.dalrarex.android.smzdm.mvp.model.entity.main.Row;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainRowListFactory implements Factory<ArrayList<Row>> {
    private final MainModule module;

    public MainRowListFactory(MainModule module) {
        this.module = module;
    }

    public static MainRowListFactory create(MainModule module) {
        return new MainRowListFactory(module);
    }

    @Override
    public ArrayList<Row> get() {
        // A null list fails fast with a NullPointerException.
        return Preconditions.checkNotNull(module.createItemList(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
