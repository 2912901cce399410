/*
 * Connects TakePhotoOcrActivity to its layout using ButterKnife's runtime helpers. The constructor
 * looks up each view by id under a root view, checks its type and stores it in a field of the
 * activity. For clickable views it also attaches a debouncing listener that sends every click to
 * the activity's single onViewClicked(View) method. The views that carry listeners are also kept
 * in private fields here, so that unbind() can detach them later. Build one binding after the
 * activity's layout is in place, and call unbind() on it exactly once: a second call throws.
 */
package com.dorbelia.tma.tjyf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.common.view.ClearEditText;

import uk.co.senab.photoview.PhotoView;

/**
 * Implements Unbinder, so the activity can store this object and release every view reference and
 * listener in one call. The object is live from construction until unbind() clears target.
 */
public class TakePhotoOcrActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() uses a null value here as its only sign
   * that the bindings are already cleared.
   */
  private TakePhotoOcrActivity target;

  /**
   * Each of the 27 ...ClickedView fields holds the view that received a listener. unbind() can
   * then remove the listener after the activity's own fields have been nulled, and the two views
   * that have no activity field can still be reached.
   */
  private View examplePicClickedView;

  /**
   * Holds the same view object as target.image while bound.
   */
  private View imageClickedView;

  /**
   * Holds the clickable container, not the vehicle ClearEditText inside it, which gets no
   * listener.
   */
  private View vehicleLayoutClickedView;

  private View drivingValidTimeStartClickedView;

  private View drivingValidTimeEndClickedView;

  private View plateClickedView;

  private View carColorClickedView;

  private View carTypeClickedView;

  private View carEnergyTypeClickedView;

  /**
   * Holds the same view as target.carOcrCC. The click goes to onViewClicked like every other, so
   * the activity must branch on the view it receives.
   */
  private View carOcrCCClickedView;

  private View drivingRegisterTimeClickedView;

  private View drivingPublishTimeClickedView;

  private View transportTimeClickedView;

  private View transportPlateClickedView;

  /**
   * Holds the take-photo button. It is one of the listener views that unbind() must clear, along
   * with the confirm button below.
   */
  private View btnTakePhotoClickedView;

  private View btnConfirmClickedView;

  private View certificationEndDateClickedView;

  private View needCertificateClickedView;

  private View licenseVerifyDateClickedView;

  private View trailerPlateDateClickedView;

  private View recognitionExampleClickedView;

  private View recognitionReUploadClickedView;

  private View recognitionCancelClickedView;

  /**
   * Last of the recognition listener views. Together with the example, re-upload and cancel fields
   * above, these four views sit next to the recognition tip texts in the layout lookups.
   */
  private View recognitionUploadClickedView;

  private View ocrTonnageExampleClickedView;

  /**
   * Set only by the tv_drivingValidTime lookup. The activity has no field for this view, so this
   * reference is the only way unbind() can reach its listener.
   */
  private View tvDrivingValidTimeClickedView;

  /**
   * Like tvDrivingValidTimeClickedView, this is the only reference kept to the
   * tv_certificationEndDate view.
   */
  private View tvCertificationEndDateClickedView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Called earlier, the first lookup (toolbar_title) fails and the constructor throws.
   */
  public TakePhotoOcrActivity_ViewBinding(TakePhotoOcrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks views up under source in a fixed order, and the first lookup that fails throws before
   * any binding is returned. For example, if the layout has no R.id.plate, the fields from
   * toolbarTitle through driverLicenseLayout are already assigned and listeners are already
   * attached to views such as examplePic. The fields from plate onward stay unassigned, and
   * nothing is left to call unbind() on.
   */
  public TakePhotoOcrActivity_ViewBinding(final TakePhotoOcrActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is looked up, cast into the activity's
    // field, stored in the matching ...ClickedView field, and then given its listener.
    View view;
    // findRequiredViewAsType combines the lookup and the type check. The quoted description only
    // feeds the exception message when the id is missing or the view has the wrong class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the handler method, so an error message tells which
    // binding failed. findRequiredView does not check the type; the castView call after it does.
    view = Utils.findRequiredView(source, R.id.example_pic, "field 'examplePic' and method 'onViewClicked'");
    // castView throws if the view found is not a TextView. The ...ClickedView field and the
    // listener are set only after this check passes.
    target.examplePic = Utils.castView(view, R.id.example_pic, "field 'examplePic'", TextView.class);
    examplePicClickedView = view;
    // DebouncingOnClickListener uses a flag shared by all such listeners and re-enables it with a
    // post to the main thread. A second click on any of these views before that post runs is
    // dropped, so two taps in quick succession give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the view that was clicked. Which action runs
        // depends entirely on how the activity tells the views apart.
        target.onViewClicked(v);
      }
    });
    // Display-only views such as this one are found and type-checked but get no listener. unbind()
    // only nulls their fields.
    target.imageTip = Utils.findRequiredViewAsType(source, R.id.image_tip, "field 'imageTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    // The ImageView is both stored in the activity and clickable, like examplePic above.
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // If the id exists but the view is not a RelativeLayout, the cast fails and the constructor
    // throws.
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.vehicle = Utils.findRequiredViewAsType(source, R.id.vehicle, "field 'vehicle'", ClearEditText.class);
    // The listener goes on the vehicleLayout container. The vehicle ClearEditText looked up just
    // before has none.
    view = Utils.findRequiredView(source, R.id.vehicleLayout, "field 'vehicleLayout' and method 'onViewClicked'");
    target.vehicleLayout = Utils.castView(view, R.id.vehicleLayout, "field 'vehicleLayout'", RelativeLayout.class);
    vehicleLayoutClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The start and end validity fields are separate clickable views, each with its own
    // ...ClickedView field. Both send clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.drivingValidTimeStart, "field 'drivingValidTimeStart' and method 'onViewClicked'");
    target.drivingValidTimeStart = Utils.castView(view, R.id.drivingValidTimeStart, "field 'drivingValidTimeStart'", SuperTextView.class);
    drivingValidTimeStartClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drivingValidTimeEnd, "field 'drivingValidTimeEnd' and method 'onViewClicked'");
    target.drivingValidTimeEnd = Utils.castView(view, R.id.drivingValidTimeEnd, "field 'drivingValidTimeEnd'", SuperTextView.class);
    drivingValidTimeEndClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The driver licence container is found here for the activity to use; it gets no listener.
    target.driverLicenseLayout = Utils.findRequiredViewAsType(source, R.id.driverLicenseLayout, "field 'driverLicenseLayout'", LinearLayout.class);
    // The plate lookup follows the same steps as the other clickable views. It is the first lookup
    // reached after driverLicenseLayout, which matters for the partial-failure case described at
    // the constructor.
    view = Utils.findRequiredView(source, R.id.plate, "field 'plate' and method 'onViewClicked'");
    target.plate = Utils.castView(view, R.id.plate, "field 'plate'", SuperTextView.class);
    plateClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carColor, "field 'carColor' and method 'onViewClicked'");
    target.carColor = Utils.castView(view, R.id.carColor, "field 'carColor'", SuperTextView.class);
    carColorClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carType, "field 'carType' and method 'onViewClicked'");
    target.carType = Utils.castView(view, R.id.carType, "field 'carType'", SuperTextView.class);
    carTypeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.carEnergyType, "field 'carEnergyType' and method 'onViewClicked'");
    target.carEnergyType = Utils.castView(view, R.id.carEnergyType, "field 'carEnergyType'", SuperTextView.class);
    carEnergyTypeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // carOcrCC is bound as a SuperTextView and is clickable like the other vehicle fields.
    view = Utils.findRequiredView(source, R.id.carOcrCC, "field 'carOcrCC' and method 'onViewClicked'");
    target.carOcrCC = Utils.castView(view, R.id.carOcrCC, "field 'carOcrCC'", SuperTextView.class);
    carOcrCCClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The record number, the three outline size inputs (X, Y, Z), owner and identification code
    // are plain input fields with no listeners. Each is matched to a RelativeLayout wrapper looked
    // up beside it.
    target.recordNumber = Utils.findRequiredViewAsType(source, R.id.recordNumber, "field 'recordNumber'", ClearEditText.class);
    target.recordNumberLayout = Utils.findRequiredViewAsType(source, R.id.recordNumberLayout, "field 'recordNumberLayout'", RelativeLayout.class);
    // outLineX, outLineY and outLineZ are three separate EditText fields, each looked up and
    // type-checked on its own.
    target.outLineX = Utils.findRequiredViewAsType(source, R.id.outLineX, "field 'outLineX'", EditText.class);
    target.outLineY = Utils.findRequiredViewAsType(source, R.id.outLineY, "field 'outLineY'", EditText.class);
    target.outLineZ = Utils.findRequiredViewAsType(source, R.id.outLineZ, "field 'outLineZ'", EditText.class);
    target.outLineSizeLayout = Utils.findRequiredViewAsType(source, R.id.outLineSizeLayout, "field 'outLineSizeLayout'", RelativeLayout.class);
    target.owner = Utils.findRequiredViewAsType(source, R.id.owner, "field 'owner'", ClearEditText.class);
    target.ownerLayout = Utils.findRequiredViewAsType(source, R.id.ownerLayout, "field 'ownerLayout'", RelativeLayout.class);
    target.identificationCode = Utils.findRequiredViewAsType(source, R.id.identificationCode, "field 'identificationCode'", ClearEditText.class);
    target.identificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.identificationCodeLayout, "field 'identificationCodeLayout'", RelativeLayout.class);
    // The registration and publish time views are clickable SuperTextViews. The drivingLayout
    // container found afterwards is not clickable.
    view = Utils.findRequiredView(source, R.id.drivingRegisterTime, "field 'drivingRegisterTime' and method 'onViewClicked'");
    target.drivingRegisterTime = Utils.castView(view, R.id.drivingRegisterTime, "field 'drivingRegisterTime'", SuperTextView.class);
    drivingRegisterTimeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drivingPublishTime, "field 'drivingPublishTime' and method 'onViewClicked'");
    target.drivingPublishTime = Utils.castView(view, R.id.drivingPublishTime, "field 'drivingPublishTime'", SuperTextView.class);
    drivingPublishTimeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.drivingLayout = Utils.findRequiredViewAsType(source, R.id.drivingLayout, "field 'drivingLayout'", LinearLayout.class);
    // transport is a text input. The transport time and plate views after it are clickable.
    target.transport = Utils.findRequiredViewAsType(source, R.id.transport, "field 'transport'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.transportTime, "field 'transportTime' and method 'onViewClicked'");
    target.transportTime = Utils.castView(view, R.id.transportTime, "field 'transportTime'", SuperTextView.class);
    transportTimeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transportPlate, "field 'transportPlate' and method 'onViewClicked'");
    target.transportPlate = Utils.castView(view, R.id.transportPlate, "field 'transportPlate'", SuperTextView.class);
    transportPlateClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.transportLayout = Utils.findRequiredViewAsType(source, R.id.transportLayout, "field 'transportLayout'", LinearLayout.class);
    // The take-photo and confirm buttons are clickable TextViews, and their clicks reach
    // onViewClicked like every other view's.
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "field 'btnTakePhoto' and method 'onViewClicked'");
    target.btnTakePhoto = Utils.castView(view, R.id.btn_take_photo, "field 'btnTakePhoto'", TextView.class);
    btnTakePhotoClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The PhotoView and its RelativeLayout wrapper get no listener here, so any touch handling on
    // them belongs to the view itself or to the activity.
    target.photoShow = Utils.findRequiredViewAsType(source, R.id.photo_show, "field 'photoShow'", PhotoView.class);
    target.photoShowLayout = Utils.findRequiredViewAsType(source, R.id.photo_show_layout, "field 'photoShowLayout'", RelativeLayout.class);
    // The certification number is an input field. Only certificationEndDate, looked up next, gets
    // a listener.
    target.certificationNumber = Utils.findRequiredViewAsType(source, R.id.certificationNumber, "field 'certificationNumber'", ClearEditText.class);
    target.certificationNumberLayout = Utils.findRequiredViewAsType(source, R.id.certificationNumberLayout, "field 'certificationNumberLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.certificationEndDate, "field 'certificationEndDate' and method 'onViewClicked'");
    target.certificationEndDate = Utils.castView(view, R.id.certificationEndDate, "field 'certificationEndDate'", SuperTextView.class);
    certificationEndDateClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.certificationLayout = Utils.findRequiredViewAsType(source, R.id.certificationLayout, "field 'certificationLayout'", LinearLayout.class);
    // office and ocrOffice are bound as plain EditText, not ClearEditText, each with its own
    // RelativeLayout wrapper.
    target.office = Utils.findRequiredViewAsType(source, R.id.office, "field 'office'", EditText.class);
    target.officeLayout = Utils.findRequiredViewAsType(source, R.id.officeLayout, "field 'officeLayout'", RelativeLayout.class);
    target.ocrOffice = Utils.findRequiredViewAsType(source, R.id.ocrOffice, "field 'ocrOffice'", EditText.class);
    target.ocrOfficeLayout = Utils.findRequiredViewAsType(source, R.id.ocrOfficeLayout, "field 'ocrOfficeLayout'", RelativeLayout.class);
    // needCertificate is a clickable ImageView. Its wrapper, looked up after it, is bound without
    // a listener.
    view = Utils.findRequiredView(source, R.id.need_certificate, "field 'needCertificate' and method 'onViewClicked'");
    target.needCertificate = Utils.castView(view, R.id.need_certificate, "field 'needCertificate'", ImageView.class);
    needCertificateClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.needCertificateLayout = Utils.findRequiredViewAsType(source, R.id.need_certificate_layout, "field 'needCertificateLayout'", RelativeLayout.class);
    // annualLayout is only stored in the activity. The licenseVerifyDate view after it is
    // clickable.
    target.annualLayout = Utils.findRequiredViewAsType(source, R.id.annualLayout, "field 'annualLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.licenseVerifyDate, "field 'licenseVerifyDate' and method 'onViewClicked'");
    target.licenseVerifyDate = Utils.castView(view, R.id.licenseVerifyDate, "field 'licenseVerifyDate'", SuperTextView.class);
    licenseVerifyDateClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The trailer plate date container is looked up before the clickable trailerPlateDate view
    // inside it.
    target.trailerPlateDateLayout = Utils.findRequiredViewAsType(source, R.id.trailerPlateDateLayout, "field 'trailerPlateDateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.trailerPlateDate, "field 'trailerPlateDate' and method 'onViewClicked'");
    target.trailerPlateDate = Utils.castView(view, R.id.trailerPlateDate, "field 'trailerPlateDate'", SuperTextView.class);
    trailerPlateDateClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tip container and its tip TextViews are display-only. Only the four recognition action
    // views after them are clickable.
    target.recognitionTipLayout = Utils.findRequiredViewAsType(source, R.id.recognitionTipLayout, "field 'recognitionTipLayout'", RelativeLayout.class);
    target.isNotAutoTip = Utils.findRequiredViewAsType(source, R.id.isNotAutoTip, "field 'isNotAutoTip'", TextView.class);
    target.isAutoTip = Utils.findRequiredViewAsType(source, R.id.isAutoTip, "field 'isAutoTip'", TextView.class);
    target.autoAuditTip = Utils.findRequiredViewAsType(source, R.id.autoAuditTip, "field 'autoAuditTip'", TextView.class);
    target.recognitionTipOne = Utils.findRequiredViewAsType(source, R.id.recognitionTipOne, "field 'recognitionTipOne'", TextView.class);
    target.recognitionTipTwo = Utils.findRequiredViewAsType(source, R.id.recognitionTipTwo, "field 'recognitionTipTwo'", TextView.class);
    target.recognitionTipThree = Utils.findRequiredViewAsType(source, R.id.recognitionTipThree, "field 'recognitionTipThree'", TextView.class);
    target.recognitionTipFour = Utils.findRequiredViewAsType(source, R.id.recognitionTipFour, "field 'recognitionTipFour'", TextView.class);
    // The recognition example, re-upload, cancel and upload views all send clicks to the same
    // handler, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.recognitionExample, "field 'recognitionExample' and method 'onViewClicked'");
    target.recognitionExample = Utils.castView(view, R.id.recognitionExample, "field 'recognitionExample'", ImageView.class);
    recognitionExampleClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recognitionReUpload, "field 'recognitionReUpload' and method 'onViewClicked'");
    target.recognitionReUpload = Utils.castView(view, R.id.recognitionReUpload, "field 'recognitionReUpload'", TextView.class);
    recognitionReUploadClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recognitionCancel, "field 'recognitionCancel' and method 'onViewClicked'");
    target.recognitionCancel = Utils.castView(view, R.id.recognitionCancel, "field 'recognitionCancel'", TextView.class);
    recognitionCancelClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recognitionUpload, "field 'recognitionUpload' and method 'onViewClicked'");
    target.recognitionUpload = Utils.castView(view, R.id.recognitionUpload, "field 'recognitionUpload'", TextView.class);
    recognitionUploadClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ocrTonnage is an input field. ocrTonnageExample, the image after it, is clickable.
    target.ocrTonnage = Utils.findRequiredViewAsType(source, R.id.ocrTonnage, "field 'ocrTonnage'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ocrTonnageExample, "field 'ocrTonnageExample' and method 'onViewClicked'");
    target.ocrTonnageExample = Utils.castView(view, R.id.ocrTonnageExample, "field 'ocrTonnageExample'", ImageView.class);
    ocrTonnageExampleClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The trailer licence container, its outline size wrapper and the three trailer outline inputs
    // are stored without listeners, like the vehicle outline fields above.
    target.trailerLicenseLayout = Utils.findRequiredViewAsType(source, R.id.trailerLicenseLayout, "field 'trailerLicenseLayout'", LinearLayout.class);
    target.trailerOutLineSizeLayout = Utils.findRequiredViewAsType(source, R.id.trailerOutLineSizeLayout, "field 'trailerOutLineSizeLayout'", RelativeLayout.class);
    target.trailerOutLineX = Utils.findRequiredViewAsType(source, R.id.trailerOutLineX, "field 'trailerOutLineX'", EditText.class);
    target.trailerOutLineY = Utils.findRequiredViewAsType(source, R.id.trailerOutLineY, "field 'trailerOutLineY'", EditText.class);
    target.trailerOutLineZ = Utils.findRequiredViewAsType(source, R.id.trailerOutLineZ, "field 'trailerOutLineZ'", EditText.class);
    // The description names only the method: this view is not assigned to any activity field. It
    // is still required, so a missing tv_drivingValidTime id makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.tv_drivingValidTime, "method 'onViewClicked'");
    // Keeping this reference is needed because unbind() has no activity field from which to reach
    // this view.
    tvDrivingValidTimeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same as tv_drivingValidTime: the view is bound only for its listener and is reached later
    // only through tvCertificationEndDateClickedView.
    view = Utils.findRequiredView(source, R.id.tv_certificationEndDate, "method 'onViewClicked'");
    tvCertificationEndDateClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set. It may run only once per binding.
   */
  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared at once while the activity's view
    // fields are still reachable through the local.
    TakePhotoOcrActivity target = this.target;
    // A null target means unbind() has already run, so a repeated call throws instead of trying to
    // clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step fails, a second call is still seen as
    // a repeat.
    this.target = null;

    // Nulls every view field the constructor set in the activity. Activity code that reads these
    // fields after unbind() gets null and must not dereference them.
    target.toolbarTitle = null;
    target.toolbar = null;
    // examplePic is nulled here, but its listener is still attached; only examplePicClickedView
    // can now reach the view to remove it.
    target.examplePic = null;
    target.imageTip = null;
    target.image = null;
    target.imageLayout = null;
    target.vehicle = null;
    target.vehicleLayout = null;
    target.drivingValidTimeStart = null;
    target.drivingValidTimeEnd = null;
    target.driverLicenseLayout = null;
    target.plate = null;
    target.carColor = null;
    target.carType = null;
    target.carEnergyType = null;
    target.carOcrCC = null;
    target.recordNumber = null;
    target.recordNumberLayout = null;
    target.outLineX = null;
    target.outLineY = null;
    target.outLineZ = null;
    target.outLineSizeLayout = null;
    target.owner = null;
    target.ownerLayout = null;
    target.identificationCode = null;
    target.identificationCodeLayout = null;
    target.drivingRegisterTime = null;
    target.drivingPublishTime = null;
    target.drivingLayout = null;
    target.transport = null;
    target.transportTime = null;
    target.transportPlate = null;
    target.transportLayout = null;
    target.btnTakePhoto = null;
    target.btnConfirm = null;
    // photoShow and its wrapper had no listener, so nulling the fields is all that is needed for
    // them.
    target.photoShow = null;
    target.photoShowLayout = null;
    target.certificationNumber = null;
    target.certificationNumberLayout = null;
    target.certificationEndDate = null;
    target.certificationLayout = null;
    target.office = null;
    target.officeLayout = null;
    target.ocrOffice = null;
    target.ocrOfficeLayout = null;
    target.needCertificate = null;
    target.needCertificateLayout = null;
    target.annualLayout = null;
    target.licenseVerifyDate = null;
    target.trailerPlateDateLayout = null;
    target.trailerPlateDate = null;
    target.recognitionTipLayout = null;
    target.isNotAutoTip = null;
    target.isAutoTip = null;
    target.autoAuditTip = null;
    target.recognitionTipOne = null;
    target.recognitionTipTwo = null;
    target.recognitionTipThree = null;
    target.recognitionTipFour = null;
    target.recognitionExample = null;
    target.recognitionReUpload = null;
    target.recognitionCancel = null;
    target.recognitionUpload = null;
    target.ocrTonnage = null;
    target.ocrTonnageExample = null;
    // These last trailer fields had no listener either; this is the end of the activity-side
    // cleanup.
    target.trailerLicenseLayout = null;
    target.trailerOutLineSizeLayout = null;
    target.trailerOutLineX = null;
    target.trailerOutLineY = null;
    target.trailerOutLineZ = null;

    // Listeners are removed through the stored views, since the activity's own fields were nulled
    // above. After this, clicks on these views no longer reach onViewClicked.
    examplePicClickedView.setOnClickListener(null);
    // Dropping the stored reference keeps this binding from holding on to the view.
    examplePicClickedView = null;
    imageClickedView.setOnClickListener(null);
    imageClickedView = null;
    vehicleLayoutClickedView.setOnClickListener(null);
    vehicleLayoutClickedView = null;
    drivingValidTimeStartClickedView.setOnClickListener(null);
    drivingValidTimeStartClickedView = null;
    drivingValidTimeEndClickedView.setOnClickListener(null);
    drivingValidTimeEndClickedView = null;
    plateClickedView.setOnClickListener(null);
    plateClickedView = null;
    carColorClickedView.setOnClickListener(null);
    carColorClickedView = null;
    carTypeClickedView.setOnClickListener(null);
    carTypeClickedView = null;
    carEnergyTypeClickedView.setOnClickListener(null);
    carEnergyTypeClickedView = null;
    carOcrCCClickedView.setOnClickListener(null);
    carOcrCCClickedView = null;
    drivingRegisterTimeClickedView.setOnClickListener(null);
    drivingRegisterTimeClickedView = null;
    drivingPublishTimeClickedView.setOnClickListener(null);
    drivingPublishTimeClickedView = null;
    transportTimeClickedView.setOnClickListener(null);
    transportTimeClickedView = null;
    transportPlateClickedView.setOnClickListener(null);
    transportPlateClickedView = null;
    // The take-photo and confirm button listeners are removed through their stored views, like the
    // rest.
    btnTakePhotoClickedView.setOnClickListener(null);
    btnTakePhotoClickedView = null;
    btnConfirmClickedView.setOnClickListener(null);
    btnConfirmClickedView = null;
    certificationEndDateClickedView.setOnClickListener(null);
    certificationEndDateClickedView = null;
    needCertificateClickedView.setOnClickListener(null);
    needCertificateClickedView = null;
    licenseVerifyDateClickedView.setOnClickListener(null);
    licenseVerifyDateClickedView = null;
    trailerPlateDateClickedView.setOnClickListener(null);
    trailerPlateDateClickedView = null;
    // The four recognition action views are detached in the same order in which the constructor
    // bound them.
    recognitionExampleClickedView.setOnClickListener(null);
    recognitionExampleClickedView = null;
    recognitionReUploadClickedView.setOnClickListener(null);
    recognitionReUploadClickedView = null;
    recognitionCancelClickedView.setOnClickListener(null);
    recognitionCancelClickedView = null;
    recognitionUploadClickedView.setOnClickListener(null);
    recognitionUploadClickedView = null;
    ocrTonnageExampleClickedView.setOnClickListener(null);
    ocrTonnageExampleClickedView = null;
    // These two views never had activity fields, so these stored references are the only way their
    // listeners can be removed.
    tvDrivingValidTimeClickedView.setOnClickListener(null);
    tvDrivingValidTimeClickedView = null;
    // This is the last listener view, which completes the cleanup.
    tvCertificationEndDateClickedView.setOnClickListener(null);
    tvCertificationEndDateClickedView = null;
  }
}
