/*
 * Extension functions that attach a TextWatcher to a TextView built from lambdas. Each returns the
 * registered watcher, so the caller can later pass it to removeTextChangedListener. addTextWatcher
 * takes all three callbacks with no-op defaults and wraps them in LambdaTextWatcher. Each of the
 * other three helpers builds an anonymous watcher that forwards one event and ignores the other
 * two.
 */
package app.textwatch

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/** 为 TextView 添加一个 TextWatcher，分别回调三个文本变化事件，并返回该 TextWatcher */
fun TextView.addTextWatcher(beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
                            onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> },
                            afterTextChanged: (Editable?) -> Unit = {}): TextWatcher {
    // Named arguments map the public parameter names onto the constructor's different order, so
    // each lambda reaches its own event.
    return LambdaTextWatcher(afterAction = afterTextChanged,
            beforeAction = beforeTextChanged,
            changeAction = onTextChanged).also {
        addTextChangedListener(it)
    }
}

/** 为 TextView 添加只回调 afterTextChanged 的 TextWatcher，并返回该 TextWatcher */
fun TextView.addAfterTextChangedListener(action: (Editable?) -> Unit): TextWatcher {
    return object :TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            action(s)
        }
        }.also {
        // The watcher is registered on this TextView before it is returned, so callbacks start
        // with the next text change.
        addTextChangedListener(it)
    }

}

/** 为 TextView 添加只回调 beforeTextChanged 的 TextWatcher，并返回该 TextWatcher */
fun TextView.addBeforeTextChangedListener(action: (s: CharSequence?,
                                                   start: Int,
                                                   count: Int,
                                                   after: Int) -> Unit): TextWatcher {
    return object : TextWatcher{
        override fun afterTextChanged(s: Editable?) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            action(s, start, count, after)
        }
    }.also {
        addTextChangedListener(it)
    }
}

/** 为 TextView 添加只回调 onTextChanged 的 TextWatcher，并返回该 TextWatcher */
fun TextView.addOnTextChangedListener(action: (s: CharSequence?,
                                               start: Int,
                                               count: Int,
                                               after: Int) -> Unit): TextWatcher {
    return object : TextWatcher{
        override fun afterTextChanged(s: Editable?) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            action(s,start,before,count)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    }.also {
        addTextChangedListener(it)
    }
}


/**
 * Forwards each event to its lambda unchanged, with the arguments in the order TextWatcher passes
 * them.
 */
private class LambdaTextWatcher( private val afterAction: (Editable?) -> Unit,private val beforeAction:(CharSequence?, Int, Int, Int) -> Unit,private val changeAction: (CharSequence?,Int,Int,Int)->Unit):TextWatcher{

    override fun afterTextChanged(s: Editable?) {
        afterAction(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeAction(s,start,count,after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        changeAction(s, start, before, count)
    }
}
