/*
 * Builds a screen where the user writes a description, picks one of three report types and
 * attaches pictures, then hands all three to RepairsViewModel.uploadFilesAndSubmit. initView wires
 * the character counter, the submit label, the picture grid and the radio buttons. updateSubmit
 * enables the label only while the content field has text. A broadcast receiver is registered in
 * initView and unregistered in onDestroy; it removes pictures deleted in the picture library's
 * preview from picAdapter. When the view model's submitSuccess emits, the screen shows a toast,
 * posts an event tagged "extra_complaint_list" and closes.
 */
package com.obvodor.app.repairs.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils
import com.obvodor.app.R
import com.obvodor.app.app.base.BaseActivity
import com.obvodor.app.app.ext.afterTextChange
import com.obvodor.app.app.ext.clickNoRepeat
import com.obvodor.app.app.ext.initPicRecy
import com.obvodor.app.app.ext.textString
import com.obvodor.app.app.ext.visible
import com.obvodor.app.app.qmui.skin.SkinUtils
import com.obvodor.app.app.utils.toast.ToasCustUtils
import com.obvodor.app.neighbor.mvp.ui.adapter.GridImageAdapter
import com.obvodor.app.repairs.viewmodel.RepairsViewModel
import com.obvodor.app.usermanager.LoginInfoManager
import com.luck.picture.lib.broadcast.BroadcastManager
import com.qmuiteam.qmui.kotlin.skin

import org.simple.eventbus.EventBus

/**
 * @description 报事报修的添加页面
 */
class RepairsAddActivity : BaseActivity<RepairsViewModel>() {

    /**
     * Set by initPicRecy in initView with 3 as its argument; its data list is what gets uploaded,
     * and the receiver removes entries from it.
     */
    lateinit var picAdapter: GridImageAdapter

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("报事报修")
        // The right-hand title label acts as the submit action; it starts gray and unclickable
        // until content is typed.
        findViewById<TextView>(R.id.tvRight)?.run {
            findViewById<TextView>(R.id.tvRight).text = "提交"
            visible()
            setTextColor(resources.getColor(R.color.app_grayc7))
            findViewById<TextView>(R.id.tvRight).isClickable = false
        }
        findViewById<TextView>(R.id.tvCommunity)?.run {
            text = LoginInfoManager.INSTANCE.getCommunityName()
        }
        // On every change the counter is redrawn, e.g. 12 typed characters show "12" in the skin's
        // main color followed by "/100", and the submit state is recomputed.
        findViewById<EditText>(R.id.etContent).afterTextChange {
            if(it.isEmpty()){
                findViewById<TextView>(R.id.tvLength).text = "0/100"
            }else{
                findViewById<TextView>(R.id.tvLength).text = SpanUtils()
                    .append("${it.length}")
                    .setForegroundColor(SkinUtils.getSkinColor(findViewById<TextView>(R.id.tvLength),R.attr.ctzh__skin_main_color))
                   .append("/100")
                    .create()
            }
            updateSubmit()
        }
        findViewById<TextView>(R.id.tvRight)?.clickNoRepeat {
            // The tag of the checked radio button is parsed to an Int and passed as the report
            // type; because rbRepair is checked at the end of initView, a button is selected from
            // the start.
            var index = findViewById<View>(findViewById<RadioGroup>(R.id.rgType).checkedRadioButtonId)?.tag.toString().toInt()
            viewModel.uploadFilesAndSubmit(picAdapter.data, findViewById<EditText>(R.id.etContent).textString(),index)
        }
        // Applies the disabled look before anything has been typed.
        updateSubmit()
        //初始化图片选择
        picAdapter = initPicRecy(findViewById<RecyclerView>(R.id.picRecyclerView), 3)
        // Uses the same action string that onDestroy passes when unregistering, so the two must
        // stay equal.
        BroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position")
        // Each radio button restyles itself when its checked state changes; the RadioGroup
        // unchecks the previous button, whose listener then switches it back to the gray colors.
        findViewById<AppCompatRadioButton>(R.id.rbComplaint).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                findViewById<AppCompatRadioButton>(R.id.rbComplaint).skin {
                    textColor(R.attr.ctzh__skin_main_color)
                    bgTintColor(R.attr.ctzh__skin_main_color)
                }
            } else {
                findViewById<AppCompatRadioButton>(R.id.rbComplaint).skin {
                    textColor(R.attr.ctzh__skin_grayc7)
                    bgTintColor(R.attr.ctzh__skin_graybf)
                }
            }
        }
        findViewById<AppCompatRadioButton>(R.id.rbSuggest).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                findViewById<AppCompatRadioButton>(R.id.rbSuggest).skin {
                    textColor(R.attr.ctzh__skin_main_color)
                    bgTintColor(R.attr.ctzh__skin_main_color)
                }
            } else {
                findViewById<AppCompatRadioButton>(R.id.rbSuggest).skin {
                    textColor(R.attr.ctzh__skin_grayc7)
                    bgTintColor(R.attr.ctzh__skin_graybf)
                }
            }
        }
        findViewById<AppCompatRadioButton>(R.id.rbRepair).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                findViewById<AppCompatRadioButton>(R.id.rbRepair).skin {
                    textColor(R.attr.ctzh__skin_main_color)
                    bgTintColor(R.attr.ctzh__skin_main_color)
                }
            } else {
                findViewById<AppCompatRadioButton>(R.id.rbRepair).skin {
                    textColor(R.attr.ctzh__skin_grayc7)
                    bgTintColor(R.attr.ctzh__skin_graybf)
                }
            }
        }
        // Runs after the listeners are attached, so rbRepair's listener fires and gives it the
        // main-color styling at start.
        findViewById<RadioGroup>(R.id.rgType).check(R.id.rbRepair)
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.isEmpty(action)) {
                return
            }
            // The preview reports only a deleted index, so the same index is removed from the
            // adapter's data here.
            if ("com.luck.picture.lib.action.delete_preview_position" == action) {
                // 您在preview点击删除回调过来的，这里并没有对Adapter进行数据删除操作
                // 所有作者这里还是要手动对Adapter进行删除并刷新Adapter数据
                val bundle = intent.extras
                if (bundle != null && picAdapter != null) {
                    // The index comes from the "position" extra; remove followed by
                    // notifyItemRemoved updates only that one grid cell.
                    val position = bundle.getInt("position")
                    picAdapter.remove(position)
                    picAdapter.notifyItemRemoved(position)
                }
            }
        }
    }

    /**
     * Checks the raw EditText length, so text made only of spaces still counts as content and
     * enables submit.
     */
    fun updateSubmit() {
        if(findViewById<EditText>(R.id.etContent).length()>0){
            findViewById<TextView>(R.id.tvRight).setTextColor(resources.getColor(R.color.app_gray4e))
            findViewById<TextView>(R.id.tvRight).isClickable = true
        }else{
            findViewById<TextView>(R.id.tvRight).setTextColor(resources.getColor(R.color.app_grayc7))
            findViewById<TextView>(R.id.tvRight).isClickable = false
        }
    }

    override fun createObserver() {
        // Any emitted value is treated as success, whatever the Boolean's value.
        viewModel.submitSuccess.observe(this, Observer<Boolean> {
            ToasCustUtils.showText("提交成功",1)
            //发送通知刷新列表
            EventBus.getDefault().post("", "extra_complaint_list")
            finish()
        })
    }

    override fun layoutId(): Int = R.layout.complaint_activity_complaint_add

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops broadcasts from reaching a destroyed activity and its adapter.
        BroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position")
    }

}
