/*
 * Binds the views of the activity_cca layout into one object whose public final fields give typed
 * access to nine buttons, nine edit texts, a scroll view, a top bar and fifteen checked text
 * views. Callers get a binding from one of the two inflate methods, which both end in bind, or by
 * passing an already inflated tree to bind directly. bind looks up every child by id and calls the
 * private constructor only once all thirty-five are found, so a constructed binding never holds a
 * null view. A missing view stops construction with a NullPointerException naming the first absent
 * id.
 */
package com.fenlerix.nengxiaochongclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Every field is final and set once, so a binding stays tied to the one view tree it was built
 * from; inflating again yields a new binding over new views rather than updating this one.
 */
public final class ActivityCcaBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the very view passed to bind, cast to
   * QMUIWindowInsetLayout.
   */
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  /**
   * Field names drop the underscore used in the layout ids, so btBankAddress is looked up as
   * R.id.bt_BankAddress; a rename must change the id, the field and the lookup in bind together.
   */
  @NonNull
  public final AppCompatButton btBankAddress;

  @NonNull
  public final AppCompatButton btDocumentEndDate;

  @NonNull
  public final AppCompatButton btDocumentStartDate;

  @NonNull
  public final AppCompatButton btDocumentValidityType;

  @NonNull
  public final AppCompatButton btIDEndDate;

  @NonNull
  public final AppCompatButton btIDStartDate;

  @NonNull
  public final AppCompatButton btLegalIDValidityType;

  @NonNull
  public final AppCompatButton btRegisteredAddress;

  /**
   * Unlike the other buttons its id has no underscore, R.id.btnSubmit, so it does not follow the
   * bt_ pattern.
   */
  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Edit texts come from ids starting et_; etRegDetail is looked up as et_regDetail with a
   * lower-case r, so the id spelling cannot be inferred from the field name alone.
   */
  @NonNull
  public final AppCompatEditText etBranchName;

  @NonNull
  public final AppCompatEditText etBusinessLicenseNumber;

  @NonNull
  public final AppCompatEditText etCompanyName;

  @NonNull
  public final AppCompatEditText etContactName;

  @NonNull
  public final AppCompatEditText etContactNumber;

  @NonNull
  public final AppCompatEditText etCorporateAccount;

  @NonNull
  public final AppCompatEditText etLegalIDCard;

  @NonNull
  public final AppCompatEditText etLegalRepresentativeName;

  @NonNull
  public final AppCompatEditText etRegDetail;

  /**
   * The scroll view and top bar ids match their field names exactly, with no prefix.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final QMUITopBarLayout topBar;

  /**
   * Checked text views come from ids starting tv_, and as with the edit texts, tvRegDetail maps to
   * the lower-case tv_regDetail.
   */
  @NonNull
  public final AppCompatCheckedTextView tvBankAddress;

  @NonNull
  public final AppCompatCheckedTextView tvBranchName;

  @NonNull
  public final AppCompatCheckedTextView tvBusinessLicenseNumber;

  @NonNull
  public final AppCompatCheckedTextView tvCompanyName;

  @NonNull
  public final AppCompatCheckedTextView tvContactName;

  @NonNull
  public final AppCompatCheckedTextView tvContactNumber;

  @NonNull
  public final AppCompatCheckedTextView tvCorporateAccount;

  @NonNull
  public final AppCompatCheckedTextView tvDocumentExpiryDate;

  @NonNull
  public final AppCompatCheckedTextView tvDocumentValidityType;

  @NonNull
  public final AppCompatCheckedTextView tvIDExpiryDate;

  @NonNull
  public final AppCompatCheckedTextView tvLegalIDCard;

  @NonNull
  public final AppCompatCheckedTextView tvLegalIDValidityType;

  @NonNull
  public final AppCompatCheckedTextView tvLegalRepresentativeName;

  @NonNull
  public final AppCompatCheckedTextView tvRegDetail;

  @NonNull
  public final AppCompatCheckedTextView tvRegisteredAddress;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check;
   * parameters follow the field order, so adding a view means a new field, a new parameter here
   * and a new argument in the same position of the call in bind.
   */
  private ActivityCcaBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull AppCompatButton btBankAddress, @NonNull AppCompatButton btDocumentEndDate,
      @NonNull AppCompatButton btDocumentStartDate, @NonNull AppCompatButton btDocumentValidityType,
      @NonNull AppCompatButton btIDEndDate, @NonNull AppCompatButton btIDStartDate,
      @NonNull AppCompatButton btLegalIDValidityType, @NonNull AppCompatButton btRegisteredAddress,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etBranchName,
      @NonNull AppCompatEditText etBusinessLicenseNumber, @NonNull AppCompatEditText etCompanyName,
      @NonNull AppCompatEditText etContactName, @NonNull AppCompatEditText etContactNumber,
      @NonNull AppCompatEditText etCorporateAccount, @NonNull AppCompatEditText etLegalIDCard,
      @NonNull AppCompatEditText etLegalRepresentativeName, @NonNull AppCompatEditText etRegDetail,
      @NonNull NestedScrollView scrollView, @NonNull QMUITopBarLayout topBar,
      @NonNull AppCompatCheckedTextView tvBankAddress,
      @NonNull AppCompatCheckedTextView tvBranchName,
      @NonNull AppCompatCheckedTextView tvBusinessLicenseNumber,
      @NonNull AppCompatCheckedTextView tvCompanyName,
      @NonNull AppCompatCheckedTextView tvContactName,
      @NonNull AppCompatCheckedTextView tvContactNumber,
      @NonNull AppCompatCheckedTextView tvCorporateAccount,
      @NonNull AppCompatCheckedTextView tvDocumentExpiryDate,
      @NonNull AppCompatCheckedTextView tvDocumentValidityType,
      @NonNull AppCompatCheckedTextView tvIDExpiryDate,
      @NonNull AppCompatCheckedTextView tvLegalIDCard,
      @NonNull AppCompatCheckedTextView tvLegalIDValidityType,
      @NonNull AppCompatCheckedTextView tvLegalRepresentativeName,
      @NonNull AppCompatCheckedTextView tvRegDetail,
      @NonNull AppCompatCheckedTextView tvRegisteredAddress) {
    this.rootView = rootView;
    this.btBankAddress = btBankAddress;
    this.btDocumentEndDate = btDocumentEndDate;
    this.btDocumentStartDate = btDocumentStartDate;
    this.btDocumentValidityType = btDocumentValidityType;
    this.btIDEndDate = btIDEndDate;
    this.btIDStartDate = btIDStartDate;
    this.btLegalIDValidityType = btLegalIDValidityType;
    this.btRegisteredAddress = btRegisteredAddress;
    this.btnSubmit = btnSubmit;
    this.etBranchName = etBranchName;
    this.etBusinessLicenseNumber = etBusinessLicenseNumber;
    this.etCompanyName = etCompanyName;
    this.etContactName = etContactName;
    this.etContactNumber = etContactNumber;
    this.etCorporateAccount = etCorporateAccount;
    this.etLegalIDCard = etLegalIDCard;
    this.etLegalRepresentativeName = etLegalRepresentativeName;
    this.etRegDetail = etRegDetail;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.tvBankAddress = tvBankAddress;
    this.tvBranchName = tvBranchName;
    this.tvBusinessLicenseNumber = tvBusinessLicenseNumber;
    this.tvCompanyName = tvCompanyName;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
    this.tvCorporateAccount = tvCorporateAccount;
    this.tvDocumentExpiryDate = tvDocumentExpiryDate;
    this.tvDocumentValidityType = tvDocumentValidityType;
    this.tvIDExpiryDate = tvIDExpiryDate;
    this.tvLegalIDCard = tvLegalIDCard;
    this.tvLegalIDValidityType = tvLegalIDValidityType;
    this.tvLegalRepresentativeName = tvLegalRepresentativeName;
    this.tvRegDetail = tvRegDetail;
    this.tvRegisteredAddress = tvRegisteredAddress;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower QMUIWindowInsetLayout return type, so callers
   * reach the QMUI layout without a cast.
   */
  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static ActivityCcaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; with attachToParent false a null parent is accepted.
   */
  @NonNull
  public static ActivityCcaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // the parent, which is the view bind expects; a non-null parent still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.activity_cca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere as long as rootView is the root of activity_cca and is a
   * QMUIWindowInsetLayout; children are searched among the descendants of rootView only.
   */
  @NonNull
  public static ActivityCcaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still set for the error message.
    int id;
    // The check order fixes which id is reported when several are absent: with both bt_BankAddress
    // and btnSubmit missing, only bt_BankAddress is named, since the first break ends the search.
    missingId: {
      id = R.id.bt_BankAddress;
      // findChildViewById returns null when no descendant has this id; its type comes from the
      // variable, so a view of another class with this id throws ClassCastException here instead
      // of reaching the break.
      AppCompatButton btBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (btBankAddress == null) {
        break missingId;
      }

      id = R.id.bt_DocumentEndDate;
      AppCompatButton btDocumentEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btDocumentEndDate == null) {
        break missingId;
      }

      id = R.id.bt_DocumentStartDate;
      AppCompatButton btDocumentStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btDocumentStartDate == null) {
        break missingId;
      }

      id = R.id.bt_DocumentValidityType;
      AppCompatButton btDocumentValidityType = ViewBindings.findChildViewById(rootView, id);
      if (btDocumentValidityType == null) {
        break missingId;
      }

      id = R.id.bt_IDEndDate;
      AppCompatButton btIDEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btIDEndDate == null) {
        break missingId;
      }

      id = R.id.bt_IDStartDate;
      AppCompatButton btIDStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btIDStartDate == null) {
        break missingId;
      }

      id = R.id.bt_LegalIDValidityType;
      AppCompatButton btLegalIDValidityType = ViewBindings.findChildViewById(rootView, id);
      if (btLegalIDValidityType == null) {
        break missingId;
      }

      id = R.id.bt_RegisteredAddress;
      AppCompatButton btRegisteredAddress = ViewBindings.findChildViewById(rootView, id);
      if (btRegisteredAddress == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_BranchName;
      AppCompatEditText etBranchName = ViewBindings.findChildViewById(rootView, id);
      if (etBranchName == null) {
        break missingId;
      }

      id = R.id.et_BusinessLicenseNumber;
      AppCompatEditText etBusinessLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessLicenseNumber == null) {
        break missingId;
      }

      id = R.id.et_CompanyName;
      AppCompatEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_ContactName;
      AppCompatEditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.et_ContactNumber;
      AppCompatEditText etContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumber == null) {
        break missingId;
      }

      id = R.id.et_CorporateAccount;
      AppCompatEditText etCorporateAccount = ViewBindings.findChildViewById(rootView, id);
      if (etCorporateAccount == null) {
        break missingId;
      }

      id = R.id.et_LegalIDCard;
      AppCompatEditText etLegalIDCard = ViewBindings.findChildViewById(rootView, id);
      if (etLegalIDCard == null) {
        break missingId;
      }

      id = R.id.et_LegalRepresentativeName;
      AppCompatEditText etLegalRepresentativeName = ViewBindings.findChildViewById(rootView, id);
      if (etLegalRepresentativeName == null) {
        break missingId;
      }

      id = R.id.et_regDetail;
      AppCompatEditText etRegDetail = ViewBindings.findChildViewById(rootView, id);
      if (etRegDetail == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The lookup only searches this tree, so a topBar id in any other layout is never picked up
      // here.
      id = R.id.topBar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The checked text views are looked up after the top bar, so a layout lacking both topBar
      // and tv_BankAddress reports topBar.
      id = R.id.tv_BankAddress;
      AppCompatCheckedTextView tvBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAddress == null) {
        break missingId;
      }

      id = R.id.tv_BranchName;
      AppCompatCheckedTextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_BusinessLicenseNumber;
      AppCompatCheckedTextView tvBusinessLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessLicenseNumber == null) {
        break missingId;
      }

      id = R.id.tv_CompanyName;
      AppCompatCheckedTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_ContactName;
      AppCompatCheckedTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_ContactNumber;
      AppCompatCheckedTextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_CorporateAccount;
      AppCompatCheckedTextView tvCorporateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorporateAccount == null) {
        break missingId;
      }

      id = R.id.tv_DocumentExpiryDate;
      AppCompatCheckedTextView tvDocumentExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_DocumentValidityType;
      AppCompatCheckedTextView tvDocumentValidityType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentValidityType == null) {
        break missingId;
      }

      id = R.id.tv_IDExpiryDate;
      AppCompatCheckedTextView tvIDExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIDExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_LegalIDCard;
      AppCompatCheckedTextView tvLegalIDCard = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalIDCard == null) {
        break missingId;
      }

      id = R.id.tv_LegalIDValidityType;
      AppCompatCheckedTextView tvLegalIDValidityType = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalIDValidityType == null) {
        break missingId;
      }

      id = R.id.tv_LegalRepresentativeName;
      AppCompatCheckedTextView tvLegalRepresentativeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalRepresentativeName == null) {
        break missingId;
      }

      id = R.id.tv_regDetail;
      AppCompatCheckedTextView tvRegDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRegDetail == null) {
        break missingId;
      }

      // Last check; getting past it means all thirty-five views were found and the constructor can
      // run.
      id = R.id.tv_RegisteredAddress;
      AppCompatCheckedTextView tvRegisteredAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisteredAddress == null) {
        break missingId;
      }

      // The cast is not covered by any lookup above, so a root of another class throws
      // ClassCastException here even after every child was found.
      return new ActivityCcaBinding((QMUIWindowInsetLayout) rootView, btBankAddress,
          btDocumentEndDate, btDocumentStartDate, btDocumentValidityType, btIDEndDate, btIDStartDate,
          btLegalIDValidityType, btRegisteredAddress, btnSubmit, etBranchName,
          etBusinessLicenseNumber, etCompanyName, etContactName, etContactNumber,
          etCorporateAccount, etLegalIDCard, etLegalRepresentativeName, etRegDetail, scrollView,
          topBar, tvBankAddress, tvBranchName, tvBusinessLicenseNumber, tvCompanyName, tvContactName,
          tvContactNumber, tvCorporateAccount, tvDocumentExpiryDate, tvDocumentValidityType,
          tvIDExpiryDate, tvLegalIDCard, tvLegalIDValidityType, tvLegalRepresentativeName,
          tvRegDetail, tvRegisteredAddress);
    }
    // Reached only through a break, so id holds the failing lookup's id; for a missing
    // tv_regDetail, getResourceName gives the full resource name ending in id/tv_regDetail, which
    // becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return true: bind either returns a
    // full binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
