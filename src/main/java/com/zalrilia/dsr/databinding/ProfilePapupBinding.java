/*
 * Binds the views of the profile_papup layout to typed, final fields: thirty-five TextViews and
 * one AppCompatButton under a LinearLayout root. Instances come only from bind, reached either
 * with an already inflated root or through the inflate overloads, which inflate profile_papup
 * first. bind looks up the thirty-six ids one after another under the root and keeps the current
 * id in a local so a failed lookup can be named. It then passes the views by position to the
 * private constructor. Once built, the fields never change and none of them is null, so callers
 * can use them without checks.
 */
package com.zalrilia.dsr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrilia.dsr.R;

public final class ProfilePapupBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; it is the view bind received, so a caller
   * that passes its own root gets that same object back.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here to title holds the view bind found under the R.id entry of the
   * same name.
   */
  @NonNull
  public final TextView ActualDesignation;

  @NonNull
  public final TextView AdditionalQualification;

  @NonNull
  public final TextView Bloodgroup;

  @NonNull
  public final TextView CNIC;

  @NonNull
  public final TextView Cadre;

  /**
   * The only field that is not a TextView.
   */
  @NonNull
  public final AppCompatButton Close;

  @NonNull
  public final TextView CorrespondenceAddress;

  @NonNull
  public final TextView CurrentGrade;

  @NonNull
  public final TextView DOB;

  @NonNull
  public final TextView DateofFirstAppointment;

  @NonNull
  public final TextView DateofRegularization;

  @NonNull
  public final TextView Department;

  @NonNull
  public final TextView Domicile;

  @NonNull
  public final TextView Email;

  @NonNull
  public final TextView EmploymentMode;

  @NonNull
  public final TextView FatherName;

  @NonNull
  public final TextView Gender;

  @NonNull
  public final TextView HealthFacility;

  @NonNull
  public final TextView JoiningGrade;

  @NonNull
  public final TextView LengthofService;

  @NonNull
  public final TextView MaritalStatus;

  @NonNull
  public final TextView MobileNumber;

  @NonNull
  public final TextView MotherTongue;

  @NonNull
  public final TextView PermanentAddress;

  @NonNull
  public final TextView PersonnelNo;

  @NonNull
  public final TextView PostType;

  @NonNull
  public final TextView PresentJoiningDate;

  @NonNull
  public final TextView PresentPostingOrderDate;

  @NonNull
  public final TextView PresentPostingOrderNo;

  @NonNull
  public final TextView PrivatePractice;

  @NonNull
  public final TextView Qualification;

  @NonNull
  public final TextView Religion;

  @NonNull
  public final TextView SuperannuationDate;

  @NonNull
  public final TextView WorkingDesignation;

  @NonNull
  public final TextView WorkingHealthFacility;

  @NonNull
  public final TextView title;

  /**
   * Private and positional: thirty-six view arguments, thirty-five of them TextViews, so the order
   * here must match the call in bind exactly. A swap between two TextView parameters compiles and
   * silently binds the wrong views.
   */
  private ProfilePapupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ActualDesignation, @NonNull TextView AdditionalQualification,
      @NonNull TextView Bloodgroup, @NonNull TextView CNIC, @NonNull TextView Cadre,
      @NonNull AppCompatButton Close, @NonNull TextView CorrespondenceAddress,
      @NonNull TextView CurrentGrade, @NonNull TextView DOB,
      @NonNull TextView DateofFirstAppointment, @NonNull TextView DateofRegularization,
      @NonNull TextView Department, @NonNull TextView Domicile, @NonNull TextView Email,
      @NonNull TextView EmploymentMode, @NonNull TextView FatherName, @NonNull TextView Gender,
      @NonNull TextView HealthFacility, @NonNull TextView JoiningGrade,
      @NonNull TextView LengthofService, @NonNull TextView MaritalStatus,
      @NonNull TextView MobileNumber, @NonNull TextView MotherTongue,
      @NonNull TextView PermanentAddress, @NonNull TextView PersonnelNo, @NonNull TextView PostType,
      @NonNull TextView PresentJoiningDate, @NonNull TextView PresentPostingOrderDate,
      @NonNull TextView PresentPostingOrderNo, @NonNull TextView PrivatePractice,
      @NonNull TextView Qualification, @NonNull TextView Religion,
      @NonNull TextView SuperannuationDate, @NonNull TextView WorkingDesignation,
      @NonNull TextView WorkingHealthFacility, @NonNull TextView title) {
    this.rootView = rootView;
    this.ActualDesignation = ActualDesignation;
    this.AdditionalQualification = AdditionalQualification;
    this.Bloodgroup = Bloodgroup;
    this.CNIC = CNIC;
    this.Cadre = Cadre;
    this.Close = Close;
    this.CorrespondenceAddress = CorrespondenceAddress;
    this.CurrentGrade = CurrentGrade;
    this.DOB = DOB;
    this.DateofFirstAppointment = DateofFirstAppointment;
    this.DateofRegularization = DateofRegularization;
    this.Department = Department;
    this.Domicile = Domicile;
    this.Email = Email;
    this.EmploymentMode = EmploymentMode;
    this.FatherName = FatherName;
    this.Gender = Gender;
    this.HealthFacility = HealthFacility;
    this.JoiningGrade = JoiningGrade;
    this.LengthofService = LengthofService;
    this.MaritalStatus = MaritalStatus;
    this.MobileNumber = MobileNumber;
    this.MotherTongue = MotherTongue;
    this.PermanentAddress = PermanentAddress;
    this.PersonnelNo = PersonnelNo;
    this.PostType = PostType;
    this.PresentJoiningDate = PresentJoiningDate;
    this.PresentPostingOrderDate = PresentPostingOrderDate;
    this.PresentPostingOrderNo = PresentPostingOrderNo;
    this.PrivatePractice = PrivatePractice;
    this.Qualification = Qualification;
    this.Religion = Religion;
    this.SuperannuationDate = SuperannuationDate;
    this.WorkingDesignation = WorkingDesignation;
    this.WorkingHealthFacility = WorkingHealthFacility;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root rather than searching for it, so repeated calls are cheap and always
    // yield the same view.
    return rootView;
  }

  @NonNull
  public static ProfilePapupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the root without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePapupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root instead of the
    // parent; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.profile_papup, parent, false);
    // Attaching happens before bind, so the root is already in the parent even if bind then
    // throws. With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePapupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    // The labeled block lets any check leave with a single break. Because the success path returns
    // from inside, code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup, so at any break it names exactly the view that came
      // back null.
      id = R.id.ActualDesignation;
      // The result is cast implicitly to TextView, so a view of a different class under this id
      // throws ClassCastException rather than the missing-view error.
      TextView ActualDesignation = ViewBindings.findChildViewById(rootView, id);
      if (ActualDesignation == null) {
        break missingId;
      }

      id = R.id.AdditionalQualification;
      TextView AdditionalQualification = ViewBindings.findChildViewById(rootView, id);
      if (AdditionalQualification == null) {
        break missingId;
      }

      id = R.id.Bloodgroup;
      TextView Bloodgroup = ViewBindings.findChildViewById(rootView, id);
      if (Bloodgroup == null) {
        break missingId;
      }

      id = R.id.CNIC;
      TextView CNIC = ViewBindings.findChildViewById(rootView, id);
      if (CNIC == null) {
        break missingId;
      }

      id = R.id.Cadre;
      TextView Cadre = ViewBindings.findChildViewById(rootView, id);
      if (Cadre == null) {
        break missingId;
      }

      id = R.id.Close;
      // Typed AppCompatButton to match the Close field; a plain Button or any other view under
      // this id fails the implicit cast.
      AppCompatButton Close = ViewBindings.findChildViewById(rootView, id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.CorrespondenceAddress;
      TextView CorrespondenceAddress = ViewBindings.findChildViewById(rootView, id);
      if (CorrespondenceAddress == null) {
        break missingId;
      }

      id = R.id.CurrentGrade;
      TextView CurrentGrade = ViewBindings.findChildViewById(rootView, id);
      if (CurrentGrade == null) {
        break missingId;
      }

      id = R.id.DOB;
      TextView DOB = ViewBindings.findChildViewById(rootView, id);
      if (DOB == null) {
        break missingId;
      }

      id = R.id.DateofFirstAppointment;
      TextView DateofFirstAppointment = ViewBindings.findChildViewById(rootView, id);
      if (DateofFirstAppointment == null) {
        break missingId;
      }

      id = R.id.DateofRegularization;
      TextView DateofRegularization = ViewBindings.findChildViewById(rootView, id);
      if (DateofRegularization == null) {
        break missingId;
      }

      id = R.id.Department;
      TextView Department = ViewBindings.findChildViewById(rootView, id);
      if (Department == null) {
        break missingId;
      }

      id = R.id.Domicile;
      TextView Domicile = ViewBindings.findChildViewById(rootView, id);
      if (Domicile == null) {
        break missingId;
      }

      // Order decides the report: with both Email and FatherName missing, this check fires first,
      // id holds R.id.Email, and the exception names Email. FatherName surfaces only after Email
      // is restored.
      id = R.id.Email;
      TextView Email = ViewBindings.findChildViewById(rootView, id);
      if (Email == null) {
        break missingId;
      }

      id = R.id.EmploymentMode;
      TextView EmploymentMode = ViewBindings.findChildViewById(rootView, id);
      if (EmploymentMode == null) {
        break missingId;
      }

      id = R.id.FatherName;
      TextView FatherName = ViewBindings.findChildViewById(rootView, id);
      if (FatherName == null) {
        break missingId;
      }

      id = R.id.Gender;
      TextView Gender = ViewBindings.findChildViewById(rootView, id);
      if (Gender == null) {
        break missingId;
      }

      id = R.id.HealthFacility;
      TextView HealthFacility = ViewBindings.findChildViewById(rootView, id);
      if (HealthFacility == null) {
        break missingId;
      }

      id = R.id.JoiningGrade;
      TextView JoiningGrade = ViewBindings.findChildViewById(rootView, id);
      if (JoiningGrade == null) {
        break missingId;
      }

      id = R.id.LengthofService;
      TextView LengthofService = ViewBindings.findChildViewById(rootView, id);
      if (LengthofService == null) {
        break missingId;
      }

      id = R.id.MaritalStatus;
      TextView MaritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (MaritalStatus == null) {
        break missingId;
      }

      id = R.id.MobileNumber;
      TextView MobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (MobileNumber == null) {
        break missingId;
      }

      id = R.id.MotherTongue;
      TextView MotherTongue = ViewBindings.findChildViewById(rootView, id);
      if (MotherTongue == null) {
        break missingId;
      }

      id = R.id.PermanentAddress;
      TextView PermanentAddress = ViewBindings.findChildViewById(rootView, id);
      if (PermanentAddress == null) {
        break missingId;
      }

      id = R.id.PersonnelNo;
      TextView PersonnelNo = ViewBindings.findChildViewById(rootView, id);
      if (PersonnelNo == null) {
        break missingId;
      }

      id = R.id.PostType;
      TextView PostType = ViewBindings.findChildViewById(rootView, id);
      if (PostType == null) {
        break missingId;
      }

      id = R.id.PresentJoiningDate;
      TextView PresentJoiningDate = ViewBindings.findChildViewById(rootView, id);
      if (PresentJoiningDate == null) {
        break missingId;
      }

      id = R.id.PresentPostingOrderDate;
      TextView PresentPostingOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (PresentPostingOrderDate == null) {
        break missingId;
      }

      id = R.id.PresentPostingOrderNo;
      TextView PresentPostingOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (PresentPostingOrderNo == null) {
        break missingId;
      }

      id = R.id.PrivatePractice;
      TextView PrivatePractice = ViewBindings.findChildViewById(rootView, id);
      if (PrivatePractice == null) {
        break missingId;
      }

      id = R.id.Qualification;
      TextView Qualification = ViewBindings.findChildViewById(rootView, id);
      if (Qualification == null) {
        break missingId;
      }

      id = R.id.Religion;
      TextView Religion = ViewBindings.findChildViewById(rootView, id);
      if (Religion == null) {
        break missingId;
      }

      id = R.id.SuperannuationDate;
      TextView SuperannuationDate = ViewBindings.findChildViewById(rootView, id);
      if (SuperannuationDate == null) {
        break missingId;
      }

      id = R.id.WorkingDesignation;
      TextView WorkingDesignation = ViewBindings.findChildViewById(rootView, id);
      if (WorkingDesignation == null) {
        break missingId;
      }

      id = R.id.WorkingHealthFacility;
      TextView WorkingHealthFacility = ViewBindings.findChildViewById(rootView, id);
      if (WorkingHealthFacility == null) {
        break missingId;
      }

      // Checked last, so title is reported missing only when every other view was found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups have succeeded. The cast of rootView to
      // LinearLayout happens here, so a root of another class throws ClassCastException even
      // though every child was found.
      return new ProfilePapupBinding((LinearLayout) rootView, ActualDesignation,
          AdditionalQualification, Bloodgroup, CNIC, Cadre, Close, CorrespondenceAddress,
          CurrentGrade, DOB, DateofFirstAppointment, DateofRegularization, Department, Domicile,
          Email, EmploymentMode, FatherName, Gender, HealthFacility, JoiningGrade,
          LengthofService, MaritalStatus, MobileNumber, MotherTongue, PermanentAddress,
          PersonnelNo, PostType, PresentJoiningDate, PresentPostingOrderDate, PresentPostingOrderNo,
          PrivatePractice, Qualification, Religion, SuperannuationDate, WorkingDesignation,
          WorkingHealthFacility, title);
    }
    // Runs only after a break. getResourceName yields text such as package:id/Email for the id
    // kept above, and throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
