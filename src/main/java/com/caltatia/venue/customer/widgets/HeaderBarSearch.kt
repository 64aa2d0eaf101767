/*
 * Builds a search bar from XML attributes by inflating its layout into this view and wiring the
 * edit field, clear icon, back icon and cancel text. Text edits, the keyboard search action and
 * back taps are passed on to a TextEditListener held in mEti. So initListener must be called
 * before any of these happen, because reading the unset lateinit earlier throws. The text watcher
 * copies the field into userInput, which getUserInputData returns.
 */
package com.caltatia.venue.customer.widgets

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.caltatia.venue.customer.AppResources
import com.caltatia.venue.customer.R
import com.caltatia.venue.customer.shop.ui.interface_view.TextEditListener

class HeaderBarSearch @JvmOverloads constructor(context: Context , attrs : AttributeSet? = null , defStyleAttr: Int = 0):FrameLayout(context, attrs,defStyleAttr),TextView.OnEditorActionListener {

    /**
     * The flags below are read from attributes only during init; updateIconVisibility is private
     * and runs once, so reassigning them later does not change the views.
     */
    var userInput_Boolean : Boolean = false
    var backIsShow : Boolean = false
    var rightTextCancelIsShow = false
    var leftIconIsShow = false
    var userInput : String  = ""
    var userHint : String
    lateinit var mEti: TextEditListener

    init {
        val obtainAttributes = context.obtainStyledAttributes(attrs,AppResources.Styleable.HeaderBar)
        userInput_Boolean = obtainAttributes.getBoolean(6,true) // 默认聚焦
        backIsShow = obtainAttributes.getBoolean(1,false) // 默认不显示
        leftIconIsShow = obtainAttributes.getBoolean(2,false)
        rightTextCancelIsShow = obtainAttributes.getBoolean(4,false)
        userHint = obtainAttributes.getString(0) ?: ""
        initView()
        obtainAttributes.recycle()
    }

    private fun initView(){
        inflate(context, R.layout.layout_header_search_bar,this)
        updateIconVisibility()

        // When focus is off, the field cannot take focus from touch; otherwise it requests focus
        // before becoming touch-focusable.
        if (!userInput_Boolean){
            findViewById<EditText>(AppResources.Id.header_search_editText).isFocusableInTouchMode = false
        }else{
            findViewById<EditText>(AppResources.Id.header_search_editText).requestFocus()
            findViewById<EditText>(AppResources.Id.header_search_editText).isFocusableInTouchMode = true
        }
        findViewById<ImageView>(AppResources.Id.back).setOnClickListener (object : OnClickListener{
            override fun onClick(v : View?) {
                mEti.headerBackClick()
            }
        })

        // cancel user input string
        initEditListener()
        // Clearing the text fires onTextChanged, which passes an empty string to the listener and
        // hides this clear icon again.
        findViewById<ImageView>(AppResources.Id.header_cancel_text).setOnClickListener (object : OnClickListener{
            override fun onClick(v : View?) {
                findViewById<EditText>(AppResources.Id.header_search_editText).text.clear()
            }
        })
        // finis activity
        findViewById<TextView>(AppResources.Id.header_search_cancel).setOnClickListener (object : OnClickListener{
            override fun onClick(v : View?) {
                if (context is Activity){
                    (context as Activity).finish()
                }
            }
        })
        findViewById<EditText>(AppResources.Id.header_search_editText).hint = userHint
    }

    private fun updateIconVisibility() {
        if (backIsShow)
            findViewById<ImageView>(AppResources.Id.back).visibility = View.VISIBLE
        else
            findViewById<ImageView>(AppResources.Id.back).visibility = View.GONE

        if (leftIconIsShow)
            findViewById<ImageView>(AppResources.Id.header_search_left_icon).visibility = View.VISIBLE
        else
            findViewById<ImageView>(AppResources.Id.header_search_left_icon).visibility = View.GONE

        if (rightTextCancelIsShow)
            findViewById<TextView>(AppResources.Id.header_search_cancel).visibility = View.VISIBLE
        else
            findViewById<TextView>(AppResources.Id.header_search_cancel).visibility = View.GONE
    }

    fun initEditListener(){
       // Sends keyboard actions from the field to onEditorAction below.
       findViewById<EditText>(AppResources.Id.header_search_editText).setOnEditorActionListener ( this )
       findViewById<EditText>(AppResources.Id.header_search_editText).addTextChangedListener(object : TextWatcher {
           override fun afterTextChanged(s: Editable?) {

           }

           override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

           }

           // Runs on every change, including setEditText and the clear icon. For example, typing
           // "ab" sets userInput to "ab", sends it to mEti and shows the clear icon; deleting back
           // to "" hides it.
           override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               userInput =  s.toString()
               if (mEti != null) {
                   mEti.textChange(userInput)
               }
               if (userInput.isNotEmpty()){
                   findViewById<ImageView>(AppResources.Id.header_cancel_text).visibility = View.VISIBLE
               }else{
                   findViewById<ImageView>(AppResources.Id.header_cancel_text).visibility = View.GONE
               }
           }
       })
    }

    /**
     * Only the search action is forwarded; returning false leaves the event unconsumed, so the
     * editor still applies its default handling.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (mEti != null) {
            when(actionId){
                EditorInfo.IME_ACTION_SEARCH -> {
                    mEti.textEditorAction(v,actionId)
                }
            }
        }
        return false
    }
    /**
     * Returns the text last reported by the watcher, which matches the field because every text
     * change passes through onTextChanged.
     */
    fun getUserInputData(): String {
        return userInput
    }

    fun setEditText(msg : String){
        findViewById<EditText>(AppResources.Id.header_search_editText).setText(msg)
    }

    /**
     * Moves the cursor to offset msg.length, so after setEditText("abc"), passing "abc" puts it at
     * 3, the end. A msg longer than the current text gives an offset past the end, which
     * setSelection rejects with an exception.
     */
    fun setEditCursor(msg: String){
        findViewById<EditText>(AppResources.Id.header_search_editText).setSelection(msg.length)
    }
    fun setHintText(msg: String){
        findViewById<EditText>(AppResources.Id.header_search_editText).hint = msg
    }

    fun initListener(eti : TextEditListener){
        mEti = eti
    }
}
