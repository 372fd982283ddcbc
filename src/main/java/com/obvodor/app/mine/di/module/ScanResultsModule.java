/*
 * Dagger module that binds the scan screen's Model interface to ScanResultsModel, so requests for
 * the interface receive that implementation.
 */
package com.obvodor.app.mine.di.module;

import com.obvodor.app.mine.mvp.contract.ScanResultsContract;
import com.obvodor.app.mine.mvp.model.ScanResultsModel;

import dagger.Binds;
import dagger.Module;

/**
 * 扫一扫
 */
@Module
public abstract class ScanResultsModule {

    @Binds
    abstract ScanResultsContract.Model bindScanResultsModel(ScanResultsModel model);

}
