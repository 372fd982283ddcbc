/*
 * MVP contract for phone verification before setting or changing the payment password. The Model
 * sends an SMS and checks a code against a send id, and the View receives the resulting
 * CheckCodeEntity on success.
 */
package com.obvodor.app.mine.mvp.contract;

import com.obvodor.app.app.entity.BaseResponse;
import com.obvodor.app.mine.mvp.model.entity.CheckCodeEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * {@link PayPasswordPhoneContract}
 * <p>
 * 设置/修改支付密码手机验证
 */
public interface PayPasswordPhoneContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中，如显示隐藏进度条，和显示文字消息
    interface View extends IView {

       void passwordCheckCodeSuc(CheckCodeEntity entity);

    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，是否是缓存数据，还是服务器
    interface Model extends IModel {

        Observable<BaseResponse> passwordSendSms();

        Observable<BaseResponse<CheckCodeEntity>> passwordCheckCode(String code, String sendId);

    }
}
