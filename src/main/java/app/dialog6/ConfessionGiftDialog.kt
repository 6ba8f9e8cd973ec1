/*
 * Collects a confession text for a gift and sends it either inside the current room or in a
 * private chat, depending on the mode passed to bindGift. bindGift stores the receiver and the
 * gift, fills the header views and loads the gift's maximum text length in the background; the
 * text watcher then enforces that limit. The send buttons pass the text to the presenter, which
 * calls back sendConfessionGift for a private chat, sendGift for a room, or showError on failure.
 * Both success callbacks refresh the package entry and close the dialog. When the text is not
 * empty, they only show a pending-review tip.
 */
package app.dialog6

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ConfessionInputBinding
import app.contract3.ConfessionContract
import app.dialog2.BaseDialog
import app.dialog2.ConfirmDialog2
import app.event2.GiftSendEvent
import app.gift.FriendManager2
import app.gift.PackageManager2
import app.gift.LantaRenManager
import app.goods.StaticResourceManager
import app.presenter2.GiftConfessionPresenter
import app.service.ImChatMessageBridge
import app.util.AppUtils
import app.util.ClickUtils
import app.util.Logger
import app.util.ToastHelper
import app.util.ImageLoader2
import com.branebex.kuoquan.R
import com.branebex.kuoquan.base.request.exception.ApiException
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean
import com.branebex.kuoquan.common.bean.GoodsAttrItemBean
import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean
import com.branebex.kuoquan.login.bean.UserInfo
import holder.ChatHistoryHolder
import org.greenrobot.eventbus.EventBus
import observer.ResultObserver
import io.reactivex.functions.Consumer

/**
 * 告白礼物输入框
 */
class ConfessionGiftDialog(context: Context) : BaseDialog<ConfessionInputBinding>(context, R.style.KeywordDialog), ConfessionContract.View, Consumer<View> {

    /**
     * Created lazily, so the presenter is built on the first send click rather than when the
     * dialog opens.
     */
    val presenter by lazy { GiftConfessionPresenter(this)}

    private var maxLength: Int = 0 //告白文案最大字符量

    /**
     * Both lateinit fields are set only by bindGift with a non-null receiver, so a send click
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var giftInfo: BaseGiftPanelBean

    private lateinit var receiver: UserInfo

    private var sendMode: Int = 0 //赠送模式：2是房间内赠送，其它为私聊赠送

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup): ConfessionInputBinding
            = ConfessionInputBinding.inflate(inflater, viewGroup, false)

    override fun setupListeners() {
        // Touching outside does not close the dialog; only the close image or a finished send
        // closes it.
        setCanceledOnTouchOutside(false)
        ClickUtils.addClickListener(binding.closeImage, this)
        ClickUtils.addClickListener(binding.sendText, this)
        ClickUtils.addClickListener(binding.nullSendText, this)
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    binding.sendText.isEnabled = false
                    return
                }
                val text = s.toString()
                // Empty input disables the send button; sending with no text is reached only
                // through the separate null-send button.
                if (TextUtils.isEmpty(text)) {
                    binding.sendText.isEnabled = false
                    return
                }
                // maxLength stays 0 until the attribute request returns; 0 applies no limit.
                if (maxLength > 0 && text.length > maxLength) {
                    // Setting the truncated text fires afterTextChanged again with exactly
                    // maxLength characters, which passes every check and enables sending. For
                    // example, with a limit of 20, pasting 25 characters keeps the first 20 and
                    // leaves sendText enabled.
                    binding.contentEdit.setText(text.substring(0, maxLength))
                    binding.contentEdit.setSelection(maxLength)
                    ToastHelper.showShortFormattedText("最多可输入$maxLength" + "个字符")
                    return
                }
                binding.sendText.isEnabled = true
            }
        })
    }

    override fun accept(t: View?) {
        when (t?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_send -> {
                if (sendMode.toShort() == 2.toShort()) {
                    // Room id and room type are read from LantaRenManager at click time, not when
                    // the gift was bound.
                    val roomId = LantaRenManager.getInstance().roomId
                    val roomType = LantaRenManager.getInstance().roomType
                    presenter.sendConfessionWithSlot(roomId, roomType, receiver, giftInfo, binding.contentEdit.text.toString())
                } else {
                    // The text is taken from the edit box at click time, so it includes any
                    // truncation the watcher applied.
                    presenter.sendConfession(receiver, giftInfo, binding.contentEdit.text.toString())
                }
            }
            // Sends the same gift with empty text, which takes the no-review path in sendConfessionGift
            // and sendGift.
            R.id.tv_null_send -> {
                if (sendMode.toShort() == 2.toShort()) {
                    val roomId = LantaRenManager.getInstance().roomId
                    val roomType = LantaRenManager.getInstance().roomType
                    presenter.sendConfessionWithSlot(roomId, roomType, receiver, giftInfo, "")
                } else {
                    presenter.sendConfession(receiver, giftInfo, "")
                }
            }
        }
    }

    fun bindGift(mode: Int, receiver: UserInfo?, packageInfo: BaseGiftPanelBean) {
        // A null receiver shows a toast and closes the dialog before any field is set, so no
        // attribute request is made and no views are filled.
        receiver ?: let {
            ToastHelper.showShortFormattedText(AppUtils.getStringRes(R.string.receiver_is_null))
            dismiss()
            return
        }
        sendMode = mode
        this.receiver = receiver
        giftInfo = packageInfo
        // The request completes asynchronously, and until it returns maxLength keeps its earlier
        // value, which is 0 on the first bind, so typing is unrestricted.
        StaticResourceManager.getInstance().requestGoodsAttrs(packageInfo.goodsId, object : ResultObserver<List<GoodsAttrItemBean>>() {
            override fun onSuccess(beans: List<GoodsAttrItemBean>?) {
                if (beans.isNullOrEmpty()) return
                // If several attributes have id 1, the last one wins; if none does, maxLength is
                // left unchanged.
                for (info in beans) {
                    if (info.goodsAttrId == 1) {
                        //属性id为1的属性值是告白文案最大字符数
                        maxLength = info.goodsAttrVal
                    }
                }
                // The hint is updated even when no id-1 attribute was found, so it can show 0 on a
                // first bind.
                binding.contentEdit.hint = String.format(AppUtils.getStringRes(R.string.input_confession_text_max_d), maxLength) //修改输入框提示文本
            }

            override fun onApiError(e: ApiException?) {
                // On an API error neither the limit nor the hint is changed.
                e?.printStackTrace()
            }

        })
        ImageLoader2.load(binding.avatarImage, receiver.headPic) //接收者头像
        binding.titleText.text = packageInfo.goodsName //礼物名字
        ImageLoader2.load(binding.topIconImage, packageInfo.goodsIcon) //礼物图片
        binding.priceText.text = String.format(AppUtils.getStringRes(R.string.gold_d), packageInfo.goodsPrice)
    }

    /**
     * 私聊赠送告白礼物后的处理
     */
    override fun sendConfessionGift(confessionContent: String, receiver: UserInfo, packageInfo:BaseGiftPanelBean, count: Int, position: Int) {
        // Runs before the text check, so the package entry is updated on both the empty-text and
        // the review path.
        PackageManager2.getInstance().updatePackage(packageInfo.goodsId, position, true)
        if (TextUtils.isEmpty(confessionContent)) {
            //私聊 -> 礼物消息
            val chatHistoryBean = CustomChatHistoryBean.createSelfGiftMessage(
                packageInfo.goodsId,
                packageInfo.goodsType,
                count,
                packageInfo.goodWorth
            )
            //增加好友度
            val friendValue: Int = packageInfo.goodsInfo.goodsWorth * count
            FriendManager2.getInstance().addFriendIntegral(receiver.userId, friendValue)
            //发送
            ImChatMessageBridge.sendTimedContent(receiver.userId.toString(), chatHistoryBean.toGiftMessage(), System.currentTimeMillis(), null)
            //更新
            EventBus.getDefault().post(ChatHistoryHolder(chatHistoryBean))
        } else {
            Logger.log("_CONFESSION_GIFT", "私聊告白：有告白文案，等待审核")
            //该礼物有告白文案，等待审核
            showSuccessTip()
        }
        // Closes only this input dialog; a TipDialog2 shown by showSuccessTip is a separate dialog
        // and stays open.
        dismiss()
    }

    /**
     * Room counterpart of sendConfessionGift: with empty text it posts a GiftSendEvent from the
     * current user to the receiver instead of sending a chat message. The gift in that event is
     * taken from the giftInfo field.
     */
    override fun sendGift(confessionContent: String, receiver: UserInfo, packageInfo:BaseGiftPanelBean, count: Int, position: Int) {
        PackageManager2.getInstance().updatePackage(packageInfo.goodsId, position, true)
        if (TextUtils.isEmpty(confessionContent)) {
            Logger.log("_CONFESSION_GIFT", "房间告白：告白文案为空，直接播放礼物特效")
            EventBus.getDefault().post(GiftSendEvent(UserInfo.buildSelf(), arrayOf(receiver), giftInfo.goodsInfo, 1, 10021, 1, 0, 0, 0, false, 0, false, 0))
        } else {
            Logger.log("_CONFESSION_GIFT", "房间告白：有告白文案，等待审核")
            //该礼物有告白文案，等待审核
            showSuccessTip()
        }
        dismiss()
    }

    /**
     * Codes 42004 and 60055 get their own messages; every other code falls back to the generic
     * request-failed toast.
     */
    override fun showError(code: Int) {
        when(code){
            42004->{//存在敏感词汇
                //提示敏感词信息
                ToastHelper.showShortResource(R.string.confession_text_contain_sensitive)
            }
            60055->{//告白文案长度超过限制
                ToastHelper.showShortResource(R.string.confession_text_length_max)
            }
            else->{
                AppUtils.showRequestFailedToast(code)
            }
        }
    }


    /**
     * Shows a single-button tip whose confirm only dismisses it, while cancel does nothing; as a
     * TipDialog2 it also closes on a DismissTipEvent.
     */
    fun showSuccessTip() {
        val dialog = TipDialog2(context)
        dialog.setTitleAndContent(AppUtils.getStringRes(R.string.tip), AppUtils.getStringRes(R.string.confession_gift_send_success_tip))
        dialog.setTitleColor(AppUtils.getColor2(R.color.c_ffffff))
        dialog.hideExtraViews()
        dialog.setConfirmText(AppUtils.getStringRes(R.string.text_confirm))
        dialog.setListener(object : ConfirmDialog2.ConfirmListener {
            override fun onCancel() {
            }

            override fun onConfirm() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }
}
