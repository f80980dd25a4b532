/*
 * A labelled single-field input built as a LinearLayout that inflates its own title and EditText,
 * then applies the PersonLoginEditView attributes from XML to them. After construction, callers
 * use only content, isEmpty and addTextChangedListener. Each of these looks up the inner
 * txt_content EditText by id on every call instead of keeping a reference to it.
 */
package cn.com.daltator.module_person.mvp.ui.widget

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.daltator.module_person.R

import com.jess.arms.utils.LogUtils

class LoginEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Inflation must come first, because the attribute loop below finds txt_title and
        // txt_content by id.
        LayoutInflater.from(context).inflate(R.layout.person_view_login_edit, this)

        attrs?.let {
            val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PersonLoginEditView)
            // Walking indexCount with getIndex visits only the attributes set in XML, so unset
            // ones keep the layout's defaults.
            val n = typedArray.indexCount
            for (i in 0 until n) {
                val attr = typedArray.getIndex(i)

                when (attr) {
                    R.styleable.PersonLoginEditView_person_login_edit_title -> {
                        findViewById<TextView>(R.id.txt_title).text = typedArray.getString(attr)
                    }
                    R.styleable.PersonLoginEditView_person_login_edit_content_hint -> {
                        findViewById<EditText>(R.id.txt_content).hint = typedArray.getString(attr)
                    }
                    R.styleable.PersonLoginEditView_person_login_edit_content -> {
                        content = typedArray.getString(attr)
                    }
                    R.styleable.PersonLoginEditView_android_maxLength -> {
                        val maxLength = typedArray.getInt(attr, 0)
                        // A value of 0 or less adds no limit; 11, for example, caps input at 11
                        // characters. The new array replaces any filters already on the field.
                        if (maxLength > 0) {
                            findViewById<EditText>(R.id.txt_content).filters = arrayOf(InputFilter.LengthFilter(maxLength))
                        }
                    }
                    R.styleable.PersonLoginEditView_android_inputType -> {
                        findViewById<EditText>(R.id.txt_content).inputType = typedArray.getInt(attr, 0)
                    }
                    R.styleable.PersonLoginEditView_android_imeOptions -> {
                        findViewById<EditText>(R.id.txt_content).imeOptions = typedArray.getInt(attr, 0)
                    }
                    R.styleable.PersonLoginEditView_android_nextFocusForward -> {
                        findViewById<EditText>(R.id.txt_content).nextFocusForwardId = typedArray.getInt(attr, 0)
                    }
                    else -> {
                        // Attributes in the styleable that this loop does not handle are only
                        // logged.
                        LogUtils.debugInfo("Unknown attribute for " + this.javaClass + ": " + attr)
                    }
                }

            }
            typedArray.recycle()
        }

    }

    constructor(context: Context) : this(context, null, 0)

    /**
     * The two-argument form is the signature that XML inflation calls; both secondary constructors
     * pass defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)

    /**
     * The getter trims and never returns null, so " ab " reads as "ab"; the setter writes the
     * value untrimmed.
     */
    var content: String?
        get() = findViewById<EditText>(R.id.txt_content).text.toString().trim()
        set(value) {
            findViewById<EditText>(R.id.txt_content).setText(value)
        }

    /**
     * Because content is trimmed, whitespace-only input such as "   " counts as empty.
     */
    fun isEmpty() : Boolean{
        return TextUtils.isEmpty(content)
    }

    /**
     * The watcher sees the raw, untrimmed text of the inner EditText.
     */
    fun addTextChangedListener(tw: TextWatcher) {
        findViewById<EditText>(R.id.txt_content).addTextChangedListener(tw)
    }

}
