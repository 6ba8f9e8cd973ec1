/*
 * Binds the activity_withdraw_sign layout: a LinearLayout root with four EditText fields, three
 * image views, an inner LinearLayout, a toolbar and four text views. Either inflate overload
 * builds the tree and calls bind. bind finds the thirteen children by ID in declaration order and
 * builds the binding only when all exist. The first missing child ends the search with an
 * exception naming its ID, and the cast of the root comes last.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.custom.BaseToolBar;

/**
 * All fourteen references are final and non-null, and bind fills them from one view tree.
 */
public final class WithdrawSignBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
  
    @NonNull
    public final EditText etAplipyAccount;
  
    @NonNull
    public final EditText etIdCard;
  
    @NonNull
    public final EditText etName;
  
    @NonNull
    public final EditText etPhoneNum;
  
    @NonNull
    public final ImageView ivAgreeSelect;
  
    @NonNull
    public final ImageView ivIdentityNational;
  
    @NonNull
    public final ImageView ivIdentityPositive;
  
    /**
     * Found by ID ll_agree below the root; it is a different LinearLayout from root.
     */
    @NonNull
    public final LinearLayout llAgree;
  
    @NonNull
    public final BaseToolBar toolbar;
  
    @NonNull
    public final TextView tvAgree;
  
    @NonNull
    public final TextView tvBindInfo;
  
    @NonNull
    public final TextView tvCardEndTime;
  
    @NonNull
    public final TextView tvCardStartTime;

    /**
     * Only stores the views; no lookup or null check happens here.
     */
    public WithdrawSignBinding(
        @NonNull LinearLayout root,
        @NonNull EditText etAplipyAccount,
        @NonNull EditText etIdCard,
        @NonNull EditText etName,
        @NonNull EditText etPhoneNum,
        @NonNull ImageView ivAgreeSelect,
        @NonNull ImageView ivIdentityNational,
        @NonNull ImageView ivIdentityPositive,
        @NonNull LinearLayout llAgree,
        @NonNull BaseToolBar toolbar,
        @NonNull TextView tvAgree,
        @NonNull TextView tvBindInfo,
        @NonNull TextView tvCardEndTime,
        @NonNull TextView tvCardStartTime
    ) {
        this.root=root;
        this.etAplipyAccount=etAplipyAccount;
        this.etIdCard=etIdCard;
        this.etName=etName;
        this.etPhoneNum=etPhoneNum;
        this.ivAgreeSelect=ivAgreeSelect;
        this.ivIdentityNational=ivIdentityNational;
        this.ivIdentityPositive=ivIdentityPositive;
        this.llAgree=llAgree;
        this.toolbar=toolbar;
        this.tvAgree=tvAgree;
        this.tvBindInfo=tvBindInfo;
        this.tvCardEndTime=tvCardEndTime;
        this.tvCardStartTime=tvCardStartTime;
    }

  
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

  
    /**
     * Only descendants of view are searched, so an ID set on view itself is not found. The view
     * must hold all thirteen IDs, and a missing one is reported in the order the lookups run.
     */
    @NonNull
    public static WithdrawSignBinding bind(@NonNull View view) {
        int id;
        // Leaves the block at the first child view that is missing
        missingId: {
            // Lookups begin with the four EditText fields; when more than one view is missing, the
            // earliest in this order is the one reported.
            id = R.id.et_aplipy_account;
      EditText etAplipyAccount = ViewBindings.findChildViewById(view, id);
            if (etAplipyAccount == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(view, id);
            if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(view, id);
            if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(view, id);
            if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_agree_select;
      ImageView ivAgreeSelect = ViewBindings.findChildViewById(view, id);
            if (ivAgreeSelect == null) {
        break missingId;
      }

      id = R.id.iv_identity_national;
      ImageView ivIdentityNational = ViewBindings.findChildViewById(view, id);
            if (ivIdentityNational == null) {
        break missingId;
      }

      id = R.id.iv_identity_positive;
      ImageView ivIdentityPositive = ViewBindings.findChildViewById(view, id);
            if (ivIdentityPositive == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(view, id);
            if (llAgree == null) {
        break missingId;
      }

      // R.id.toolbar appears in other bindings here too; the search stays within this tree, so it
      // finds this layout's toolbar.
      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(view, id);
            if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_bind_info;
      TextView tvBindInfo = ViewBindings.findChildViewById(view, id);
            if (tvBindInfo == null) {
        break missingId;
      }

      // For example, if only tv_card_end_time is absent, eleven lookups pass and this twelfth one
      // breaks, leaving id set to its ID for the message.
      id = R.id.tv_card_end_time;
      TextView tvCardEndTime = ViewBindings.findChildViewById(view, id);
            if (tvCardEndTime == null) {
        break missingId;
      }

      id = R.id.tv_card_start_time;
      TextView tvCardStartTime = ViewBindings.findChildViewById(view, id);
            if (tvCardStartTime == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen children were found, so a wrong root type
      // surfaces only when every child exists.
      return new WithdrawSignBinding((LinearLayout) view, etAplipyAccount, etIdCard, etName,
          etPhoneNum, ivAgreeSelect, ivIdentityNational, ivIdentityPositive, llAgree, toolbar,
          tvAgree, tvBindInfo, tvCardEndTime, tvCardStartTime);
        }
        String missingId = view.getResources().getResourceName(id);
        // For example: "Missing required view with ID: com.branebex.kuoquan:id/tv_card_end_time".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  
    /**
     * Equal to inflate(inflater, null, false): the root is built with no parent layout params and
     * left unattached.
     */
    @NonNull
    public static WithdrawSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  
    @NonNull
    public static WithdrawSignBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The inflater never attaches; addView does, only when attachToParent is true, which needs
        // a non-null parent. bind then runs on the root rather than parent, so lookups stay within
        // this layout.
        View root = inflater.inflate(R.layout.activity_withdraw_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
