/*
 * Hosts one native EditText inside inputLayout on behalf of a page in PageContainerView, and
 * reports what the user does back to the page as JSON events. showKeyboard builds a fresh
 * EditText, stamps it with a new input id, places it in the layout and focuses it. updateInput
 * later restyles that same input if the caller passes the current id. KeyboardListener height
 * callbacks turn into show, height-change and complete events. The fields currentInputId,
 * lastInputId, inputEditText and previousEditText tie these paths together: show-side state moves
 * into the "last" fields only once the keyboard has actually appeared.
 */
package com.syvonix.lib.applet.page.input.keyboard

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.common.helpers.orZero
import com.syvonix.lib.applet.model.ShowKeyboardParams
import com.syvonix.lib.applet.model.UpdateInputParams
import com.syvonix.lib.applet.pagecontainer.KeyboardListener
import com.syvonix.lib.applet.pagecontainer.PageContainerView
import com.syvonix.lib.applet.utils.ColorUtils
import com.syvonix.lib.applet.utils.SoftKeyboardUtils
import com.google.gson.Gson
import org.jetbrains.anko.dip
import org.jetbrains.anko.px2dip
import org.json.JSONException
import org.json.JSONObject

class InputController(
    private val activity: Activity,
    private val pageCore: PageContainerView,
    private val inputLayout: FrameLayout
) : KeyboardListener {

    /**
     * Whether the keyboard stays up after the confirm key; the editor action listener assigns it
     * from the value captured when the input was shown.
     */
    private var confirmHold = false

    private val window: Window by lazy {
        activity.window
    }

    /**
     * The input that was active when the keyboard last appeared; it is read when the keyboard
     * closes. It starts as a detached EditText so it is never null.
     */
    private var previousEditText = EditText(activity)

    private var inputEditText = EditText(activity)

    /**
     * Id of the input that last had the keyboard shown, or -1 if none has yet; it is set only in
     * onKeyboardHeightChanged.
     */
    private var lastInputId: Long = -1

    /**
     * Id handed out by the latest showKeyboard call, or -1 before the first call; updateInput and
     * onKeyboardHeightChanged compare against it.
     */
    private var currentInputId: Long = -1

    private val gSon: Gson by lazy { Gson() }

    private fun sendToPage(event: String, data: String) {
        pageCore.callSubscribeHandlerForView(event, data)
    }

    /**
     * Applies a partial update to the current input. It returns silently, with no callback, on
     * empty or unparsable params or on an inputId that is not the current one. It answers the
     * callback only after every given field has been applied.
     */
    @Synchronized
    fun updateInput(params: String?, callbackId: String?) {
        FinAppTrace.d(TAG, "updateInput $params, $callbackId")
        if (params.isNullOrEmpty()) {
            return
        }
        // The raw JSONObject is kept alongside the Gson model so the code can tell an absent key
        // from one explicitly set to null.
        val jsonObj = try {
            JSONObject(params)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (jsonObj == null) {
            return
        }
        val updateParams = try {
            gSon.fromJson(params, UpdateInputParams::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (updateParams == null) {
            return
        }
        val inputId = updateParams.inputId
        // Updates aimed at an older input, for example one replaced by a later showKeyboard, are
        // dropped.
        if (currentInputId != inputId) {
            return
        }
        val adjustPosition = updateParams.adjustPosition
        if (adjustPosition != null) {
            if (adjustPosition) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            } else {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
        }
        updateParams.placeholderStyle?.let {
            inputEditText.setHintTextColor(ColorUtils.parseColor(it.color))
        }
        // A present key with a null value clears the text to "" rather than being ignored; the
        // cursor is moved to the end of the new text.
        if (jsonObj.has("value")) {
            with(updateParams.value ?: "") {
                inputEditText.setText(this)
                inputEditText.setSelection(this.length)
            }
        }
        updateParams.confirmHold?.let {
            confirmHold = it
        }
        // Only re-applied when one of the two fields arrives, because applyInputType falls back to
        // plain text when both are null.
        if (updateParams.password != null || updateParams.type != null) {
            inputEditText.applyInputType(updateParams.password, updateParams.type)
        }
        updateParams.confirmType?.let {
            inputEditText.applyConfirmType(it)
        }
        if (jsonObj.has("style")) {
            // Geometry is converted from dp to pixels on the layout's existing
            // FrameLayout.LayoutParams; requestLayout makes the new size take effect.
            updateParams.style?.let {
                (inputLayout.layoutParams as FrameLayout.LayoutParams).apply {
                    width = activity.dip(it.width)
                    height = activity.dip(it.height)
                    leftMargin = activity.dip(it.left)
                    topMargin = activity.dip(it.top)
                    bottomMargin = activity.dip(it.marginBottom)
                }
                inputEditText.setTextColor(ColorUtils.parseColor(it.color))
                inputEditText.applyBackground(
                    it.backgroundColor,
                    it.borderTopLeftRadius.orZero().toFloat(),
                    it.borderTopRightRadius.orZero().toFloat(),
                    it.borderBottomRightRadius.orZero().toFloat(),
                    it.borderBottomLeftRadius.orZero().toFloat()
                )
                inputEditText.applyTextAlign(it.textAlign)
                inputEditText.setTextSize(it.fontSize)
                inputEditText.requestLayout()
            }
        }
        val ret = JSONObject()
        try {
            ret.put("inputId", inputId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        pageCore.invokeCallbackHandler(callbackId, ret.toString())
    }

    /**
     * Height arrives in pixels and is converted to dp; 0 means the keyboard closed. A close is
     * reported against lastInputId and previousEditText, because by then inputEditText may already
     * belong to a newer input.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        val h = activity.px2dip(height).toInt()
        if (h == 0) {
            if (lastInputId != -1L) {
                val cursor = previousEditText.selectionStart
                val value = previousEditText.text?.toString() ?: ""
                notifyKeyboardHeightChange(lastInputId, h, cursor, value)
                onKeyboardComplete(lastInputId, h, cursor, value)
            }
        } else {
            // A non-zero height counts only when an input exists and either the current or the
            // previous EditText has focus. Only then does the current input become the "last" one
            // for the next close.
            if (currentInputId != -1L) {
                if (!isInputFocused()) {
                    return
                }
                val cursor = inputEditText.selectionStart
                val value = inputEditText.text?.toString() ?: ""
                notifyKeyboardHeightChange(currentInputId, h, cursor, value)
                onKeyboardShow(currentInputId, h)
                previousEditText = inputEditText
                lastInputId = currentInputId
            }
        }
    }

    /**
     * Creates and shows a new input for each call and replies to callbackId with its id. An input
     * shown earlier has its keyboard hidden first.
     */
    fun showKeyboard(params: String?, callbackId: String?) {
        FinAppTrace.d(TAG, "showKeyBoard $params, $callbackId")
        if (lastInputId != -1L) {
            SoftKeyboardUtils.hideKeyboard(activity)
        }
        if (params.isNullOrEmpty()) {
            return
        }
        // The id is the current time in milliseconds. It is stored before params are parsed, so a
        // parse failure still makes it the current id even though no input is built.
        val inputId = System.currentTimeMillis()
        currentInputId = inputId
        FinAppTrace.d(TAG, "showKeyBoard : $lastInputId & $currentInputId")
        val showKeyboardParams = try {
            gSon.fromJson(params, ShowKeyboardParams::class.java)
        } catch (e: Exception) {
            null
        }
        if (showKeyboardParams == null) {
            return
        }
        if (showKeyboardParams.adjustPosition) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        val input = EditText(activity).apply {
            typeface = Typeface.SANS_SERIF
            applyInputType(showKeyboardParams.password, showKeyboardParams.type)
            applyConfirmType(showKeyboardParams.confirmType)
            val holdOnConfirm = showKeyboardParams.confirmHold
            // Confirm sends the text and cursor to the page. Unless the captured confirmHold is
            // true, it also hides the keyboard; returning true consumes the action.
            setOnEditorActionListener { _, _, _ ->
                val eventData = JSONObject()
                try {
                    val value = text.toString()
                    eventData.put("inputId", inputId)
                    eventData.put("value", value)
                    eventData.put("cursor", selectionStart)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                sendToPage("custom_event_onKeyboardConfirm", eventData.toString())
                confirmHold = holdOnConfirm
                if (!confirmHold) {
                    SoftKeyboardUtils.hideKeyboard(activity)
                }
                true
            }
            // A maxLength of 0 or below leaves the length unlimited.
            if (showKeyboardParams.maxLength > 0) {
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(showKeyboardParams.maxLength))
            }
            // The hint is never empty: an empty placeholder becomes a single space. Its size span
            // uses dp units (second argument true), so fontSize 14 means 14dp.
            val placeholder = showKeyboardParams.placeholder.ifEmpty { " " }
            val placeholderStyle = showKeyboardParams.placeholderStyle
            setHintTextColor(ColorUtils.parseColor(placeholderStyle.color))
            hint = SpannableString(placeholder).apply {
                setSpan(
                    AbsoluteSizeSpan(
                        placeholderStyle.fontSize.toInt(),
                        true
                    ),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The cursor is placed after setText so it can index into the default text; a negative
            // cursor is raised to 0 here, before setCursor sees it.
            val defaultValue = showKeyboardParams.defaultValue
            setText(defaultValue)
            setCursor(
                defaultValue.length, showKeyboardParams.selectionStart,
                showKeyboardParams.selectionEnd,
                showKeyboardParams.cursor.coerceAtLeast(0)
            )
            showKeyboardParams.style.let {
                (inputLayout.layoutParams as FrameLayout.LayoutParams).apply {
                    width = activity.dip(it.width)
                    height = activity.dip(it.height)
                    leftMargin = activity.dip(it.left)
                    topMargin = activity.dip(it.top)
                    bottomMargin = activity.dip(it.marginBottom)
                }
                setTextColor(ColorUtils.parseColor(it.color))
                applyBackground(
                    it.backgroundColor,
                    it.borderTopLeftRadius.orZero().toFloat(),
                    it.borderTopRightRadius.orZero().toFloat(),
                    it.borderBottomRightRadius.orZero().toFloat(),
                    it.borderBottomLeftRadius.orZero().toFloat()
                )
                applyTextAlign(it.textAlign)
                setTextSize(it.fontSize)
            }
            // Padding is zeroed so the text fills the box sized by style.
            setPadding(0, 0, 0, 0)
            // Every text change, including the setText calls in updateInput, sends the full value
            // and cursor to the page.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    val eventData = JSONObject()
                    try {
                        val value = s.toString()
                        eventData.put("inputId", inputId)
                        eventData.put("value", value)
                        eventData.put("cursor", selectionStart)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    sendToPage("custom_event_setKeyboardValue", eventData.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }

        // Only one input lives in the layout at a time: the old one is removed before the new one
        // replaces inputEditText.
        inputLayout.removeAllViews()
        inputEditText = input
        inputLayout.addView(
            input,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )

        inputEditText.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()

            // Bring up the soft keyboard shortly after the input has taken focus
            Handler().postDelayed(KeyboardShowTask(this), 200)
        }

        val ret = JSONObject()
        try {
            ret.put("inputId", inputId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        pageCore.invokeCallbackHandler(callbackId, ret.toString())
    }

    /**
     * "center" centers both ways; "right" and any other value, including null, keep vertical
     * centering and align to the end or the start.
     */
    private fun EditText.applyTextAlign(textAlign: String?) {
        gravity = when (textAlign) {
            "center" -> Gravity.CENTER
            "right" -> Gravity.END or Gravity.CENTER_VERTICAL
            else -> Gravity.START or Gravity.CENTER_VERTICAL
        }
    }

    private fun notifyKeyboardHeightChange(inputId: Long, height: Int, cursor: Int, value: String) {
        emitEvent("custom_event_onkeyboardheightchange", inputId, height, cursor, value)
    }

    /**
     * Chooses a selection from start and end and falls back to cursor only when start is -1. With
     * length 5: start 1, end -1 selects 1..5; start 2, end 4 selects 2..4; start 7, end 3 puts the
     * caret at 3; start -1, cursor 3 puts it at 3. Any out-of-range value ends at length.
     */
    private fun EditText.setCursor(length: Int, start: Int, end: Int, cursor: Int) {
        if (start < -1) {

            if (end < -1) {
                setSelection(length)
            } else if (end < 0) {
                setSelection(length)
            } else if (end > length) {
                setSelection(length)
            } else {
                setSelection(end)
            }

        } else if (start < 0) {

            // Here start is -1, so cursor decides. The cursor reaching this point is never below 0
            // after the caller's coerceAtLeast, so only the last two branches can run.
            if (cursor < -1) {
                setSelection(length)
            } else if (cursor < 0) {
                setSelection(length)
            } else if (cursor > length) {
                // A cursor past the text end is not clamped to the end; instead a posted task
                // moves the caret to 0 after the current layout pass.
                post(SelectionResetTask(this))
            } else {
                setSelection(cursor)
            }

        } else if (start > length) {

            if (end < -1) {
                setSelection(length)
            } else if (end < 0) {
                setSelection(length)
            } else if (end > length) {
                setSelection(length)
            } else {
                setSelection(end)
            }

        } else {

            // With a valid start, an end of -1 or one past the text selects from start to the end,
            // for example start 2, end 9, length 5 gives 2..5.
            if (end < -1) {
                setSelection(length)
            } else if (end < 0) {
                setSelection(start, length)
            } else if (end > length) {
                setSelection(start, length)
            } else {
                setSelection(start, end)
            }

        }
    }

    /**
     * Each radius arrives in dp, with null read as 0, and is converted to pixels. Each corner gets
     * equal x and y radii in cornerRadii, so the corners are circular arcs.
     */
    private fun EditText.applyBackground(
        backgroundColor: String?,
        topLeft: Float?,
        topRight: Float?,
        bottomRight: Float?,
        bottomLeft: Float?
    ) {
        val color = ColorUtils.parseColor(backgroundColor)
        val floatTopLeft = activity.dip(topLeft.orZero().toFloat()).toFloat()
        val floatTopRight = activity.dip(topRight.orZero().toFloat()).toFloat()
        val floatBottomRight = activity.dip(bottomRight.orZero().toFloat()).toFloat()
        val floatBottomLeft = activity.dip(bottomLeft.orZero().toFloat()).toFloat()

        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            //顺序：左上、右上、右下、左下
            cornerRadii = floatArrayOf(
                floatTopLeft, floatTopLeft,
                floatTopRight, floatTopRight,
                floatBottomRight, floatBottomRight,
                floatBottomLeft, floatBottomLeft
            )
            setColor(color)
        }
        background = gradientDrawable
    }

    /**
     * Maps the page's confirm type to the IME action on the keyboard's confirm key; unknown or
     * null values give "done".
     */
    private fun EditText.applyConfirmType(confirmType: String?) {
        imeOptions = when (confirmType) {
            "send" -> EditorInfo.IME_ACTION_SEND
            "search" -> EditorInfo.IME_ACTION_SEARCH
            "next" -> EditorInfo.IME_ACTION_NEXT
            "go" -> EditorInfo.IME_ACTION_GO
            else -> EditorInfo.IME_ACTION_DONE
        }
    }

    /**
     * Makes the input visible only once the keyboard has actually appeared; the event carries no
     * cursor or value.
     */
    private fun onKeyboardShow(inputId: Long, height: Int) {
        inputLayout.visibility = View.VISIBLE
        emitEvent("custom_event_onKeyboardShow", inputId, height, null, null)
    }

    private fun onKeyboardComplete(inputId: Long, height: Int, cursor: Int, value: String) {
        FinAppTrace.d(
            TAG,
            "onKeyboardComplete $lastInputId, $currentInputId, ${lastInputId == currentInputId}"
        )
        // The layout is hidden only if no newer input was shown since this one. If showKeyboard
        // ran in between, currentInputId differs and the new input stays visible.
        if (lastInputId == currentInputId) {
            inputLayout.visibility = View.GONE
        }
        emitEvent("custom_event_onKeyboardComplete", inputId, height, cursor, value)
    }

    /**
     * putOpt skips null arguments, so a null cursor or value is left out of the JSON instead of
     * being written as null.
     */
    private fun emitEvent(
        emitEvent: String,
        inputId: Long,
        height: Int,
        cursor: Int?,
        value: String?
    ) {
        val result = JSONObject()
        try {
            result.put("inputId", inputId)
            result.put("height", height)
            result.putOpt("cursor", cursor)
            result.putOpt("value", value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val eventData = result.toString()
        FinAppTrace.d(TAG, "$emitEvent : $eventData")
        sendToPage(emitEvent, eventData)
    }

    /**
     * Returns the start and end of the selection, or null when the current input lacks focus;
     * start equals end when nothing is selected.
     */
    fun getSelectionRange(): Pair<Int, Int>? {
        return if (inputEditText.hasFocus()) {
            inputEditText.selectionStart to inputEditText.selectionEnd
        } else {
            null
        }
    }

    /**
     * password takes precedence over type; for example password true with type "number" still
     * yields a text password field. "digit" allows a decimal point, "number" does not.
     */
    private fun EditText.applyInputType(password: Boolean?, type: String?) {
        inputType = when {
            password == true -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            type == "number" -> InputType.TYPE_CLASS_NUMBER
            type == "digit" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    /**
     * The previous input is checked too, since the keyboard event may arrive before focus has
     * moved to the new input.
     */
    private fun isInputFocused(): Boolean {
        return inputEditText.hasFocus() || previousEditText.hasFocus()
    }

    companion object {
        private const val TAG = "Input"
    }

    /**
     * Posted 200 ms after requestFocus in showKeyboard, so the keyboard is asked for once the
     * input holds focus.
     */
    private class KeyboardShowTask(private val editText: EditText) : Runnable {
        override fun run() {
            SoftKeyboardUtils.showKeyboard(editText)
        }
    }

    /**
     * Run through post from setCursor, so the caret moves to 0 after the view has processed its
     * pending work.
     */
    private class SelectionResetTask(private val editText: EditText) : Runnable {
        override fun run() {
            editText.setSelection(0)
        }
    }
}
