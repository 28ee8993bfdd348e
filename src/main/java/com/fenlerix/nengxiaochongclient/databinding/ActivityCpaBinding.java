/*
 * Gives typed access to the views of the activity_cpa layout, whose root must be a
 * QMUIWindowInsetLayout. Both inflate overloads end in bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up 25 views by id in a fixed order and reaches the private
 * constructor only if every lookup returns a view. The first id not found aborts with a
 * NullPointerException that names it. Apart from these final view references the object holds no
 * state, so each bind call makes a new instance.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.fenlerix.nengxiaochongclient.R;

public final class ActivityCpaBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with its concrete QMUIWindowInsetLayout type, which the cast
   * in bind guarantees.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  /**
   * None of the public fields can hold null in a built instance, since bind breaks out before the
   * constructor whenever a lookup returns null.
   */
  @NonNull
  public final AppCompatButton btBankAddress;

  @NonNull
  public final AppCompatButton btCertType;

  @NonNull
  public final AppCompatButton btLegalIDValidityType;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton endDate;

  @NonNull
  public final AppCompatEditText etBankCard;

  @NonNull
  public final AppCompatEditText etBankPhone;

  @NonNull
  public final AppCompatEditText etId;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etVerifyCode;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatButton startDate;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final AppCompatCheckedTextView tvBankArea;

  @NonNull
  public final AppCompatCheckedTextView tvBankCard;

  @NonNull
  public final AppCompatCheckedTextView tvBankPhone;

  @NonNull
  public final AppCompatCheckedTextView tvCertType;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final AppCompatCheckedTextView tvId;

  @NonNull
  public final AppCompatCheckedTextView tvIdData;

  @NonNull
  public final AppCompatCheckedTextView tvLegalIDValidityType;

  @NonNull
  public final AppCompatCheckedTextView tvPhone;

  @NonNull
  public final TextView tvService;

  /**
   * Private, so every instance passes through bind's null checks; the constructor only stores the
   * arguments, which follow the order of the lookups.
   */
  private ActivityCpaBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btBankAddress, @NonNull AppCompatButton btCertType,
      @NonNull AppCompatButton btLegalIDValidityType, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatButton endDate, @NonNull AppCompatEditText etBankCard,
      @NonNull AppCompatEditText etBankPhone, @NonNull AppCompatEditText etId,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etVerifyCode,
      @NonNull ImageView ivAgreement, @NonNull LinearLayout llService,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatButton startDate,
      @NonNull QMUITopBarLayout topBar, @NonNull AppCompatCheckedTextView tvBankArea,
      @NonNull AppCompatCheckedTextView tvBankCard, @NonNull AppCompatCheckedTextView tvBankPhone,
      @NonNull AppCompatCheckedTextView tvCertType, @NonNull TextView tvGetVerifyCode,
      @NonNull AppCompatCheckedTextView tvId, @NonNull AppCompatCheckedTextView tvIdData,
      @NonNull AppCompatCheckedTextView tvLegalIDValidityType,
      @NonNull AppCompatCheckedTextView tvPhone, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.btBankAddress = btBankAddress;
    this.btCertType = btCertType;
    this.btLegalIDValidityType = btLegalIDValidityType;
    this.btnSubmit = btnSubmit;
    this.endDate = endDate;
    this.etBankCard = etBankCard;
    this.etBankPhone = etBankPhone;
    this.etId = etId;
    this.etName = etName;
    this.etVerifyCode = etVerifyCode;
    this.ivAgreement = ivAgreement;
    this.llService = llService;
    this.scrollView = scrollView;
    this.startDate = startDate;
    this.topBar = topBar;
    this.tvBankArea = tvBankArea;
    this.tvBankCard = tvBankCard;
    this.tvBankPhone = tvBankPhone;
    this.tvCertType = tvCertType;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvId = tvId;
    this.tvIdData = tvIdData;
    this.tvLegalIDValidityType = tvLegalIDValidityType;
    this.tvPhone = tvPhone;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must place it somewhere itself.
   */
  @NonNull
  public static ActivityCpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root receives layout params suited to it.
   * Attachment is always declined there and is done here by addView instead. Passing
   * attachToParent true with a null parent makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static ActivityCpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cpa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown while the
    // root is already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a QMUIWindowInsetLayout containing all 25 ids; the root
   * type is checked only by the cast at the end, after every lookup has run.
   */
  @NonNull
  public static ActivityCpaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null result breaks out of this labelled block, skipping the remaining lookups and the
    // constructor. The block otherwise ends only in the return, so the code after it runs only on
    // failure, with id still holding the id that failed.
    missingId: {
      id = R.id.bt_BankAddress;
      // findChildViewById searches the views inside rootView. Assigning its generic result to an
      // AppCompatButton local casts it, so a view of another class under this id throws
      // ClassCastException instead of taking the break.
      AppCompatButton btBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (btBankAddress == null) {
        break missingId;
      }

      id = R.id.btCertType;
      AppCompatButton btCertType = ViewBindings.findChildViewById(rootView, id);
      if (btCertType == null) {
        break missingId;
      }

      id = R.id.bt_LegalIDValidityType;
      AppCompatButton btLegalIDValidityType = ViewBindings.findChildViewById(rootView, id);
      if (btLegalIDValidityType == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.end_date;
      AppCompatButton endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.et_bank_card;
      AppCompatEditText etBankCard = ViewBindings.findChildViewById(rootView, id);
      if (etBankCard == null) {
        break missingId;
      }

      id = R.id.et_bank_phone;
      AppCompatEditText etBankPhone = ViewBindings.findChildViewById(rootView, id);
      if (etBankPhone == null) {
        break missingId;
      }

      id = R.id.et_id;
      AppCompatEditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      // Example: if the layout has no et_name, the eight lookups above succeed, id stays
      // R.id.et_name, and the message names a resource of the form package:id/et_name.
      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      AppCompatEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ivAgreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.llService;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_date;
      AppCompatButton startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_bank_area;
      AppCompatCheckedTextView tvBankArea = ViewBindings.findChildViewById(rootView, id);
      if (tvBankArea == null) {
        break missingId;
      }

      id = R.id.tv_bank_card;
      AppCompatCheckedTextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_bank_phone;
      AppCompatCheckedTextView tvBankPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBankPhone == null) {
        break missingId;
      }

      id = R.id.tvCertType;
      AppCompatCheckedTextView tvCertType = ViewBindings.findChildViewById(rootView, id);
      if (tvCertType == null) {
        break missingId;
      }

      id = R.id.tvGetVerifyCode;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatCheckedTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_id_data;
      AppCompatCheckedTextView tvIdData = ViewBindings.findChildViewById(rootView, id);
      if (tvIdData == null) {
        break missingId;
      }

      id = R.id.tv_LegalIDValidityType;
      AppCompatCheckedTextView tvLegalIDValidityType = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalIDValidityType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatCheckedTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view; rootView is cast here, so a root that is
      // not a QMUIWindowInsetLayout fails with ClassCastException at this step.
      return new ActivityCpaBinding((QMUIWindowInsetLayout) rootView, btBankAddress, btCertType,
          btLegalIDValidityType, btnSubmit, endDate, etBankCard, etBankPhone, etId, etName,
          etVerifyCode, ivAgreement, llService, scrollView, startDate, topBar, tvBankArea,
          tvBankCard, tvBankPhone, tvCertType, tvGetVerifyCode, tvId, tvIdData,
          tvLegalIDValidityType, tvPhone, tvService);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message, and
    // throws Resources.NotFoundException for an id with no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
