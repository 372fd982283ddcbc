/*
 * Uploads a picture. uploadPic turns a path string into a File, wraps it with
 * HttpBodyUtils.prepareImagePart under the part name file, and posts it through CarportService to
 * the Api.PIC_UPLOAD address, returning an Observable of UploadPicEntity. Gson and Application are
 * field-injected and cleared in onDestroy.
 */
package com.obvodor.app.mine.mvp.model;

import android.app.Application;

import com.obvodor.app.app.api.Api;
import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.app.utils.HttpBodyUtils;
import com.obvodor.app.carport.mvp.model.api.CarportService;
import com.obvodor.app.carport.mvp.model.entity.UploadPicEntity;
import com.obvodor.app.mine.mvp.contract.PersonalInformationContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

@ActivityScope
public class PersonalInformationModel extends BaseModel implements PersonalInformationContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PersonalInformationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UploadPicEntity>> uploadPic(String path) {
        String filePath = path.replace("file://", "");
        File file = new File(filePath);
        return mRepositoryManager.obtainRetrofitService(CarportService.class).uploadPic(Api.PIC_UPLOAD, HttpBodyUtils.prepareImagePart("file", file));
    }

    @Override
    public void onDestroy() {
        // Parent cleanup comes first, and then the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
