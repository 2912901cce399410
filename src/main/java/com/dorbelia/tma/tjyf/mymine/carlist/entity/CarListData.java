/*
 * Holds one vehicle record as plain mutable state: the plate, tonnage, type and length, several
 * int status codes, document image references, recognised licence values and date-difference
 * values. Each getter returns the stored field and each setter overwrites it with no checks or
 * conversion, so a value comes back exactly as it was set. No method reads or changes any other
 * field, so related fields never update each other. Every String field starts as either "" or
 * null, and callers must handle both.
 */
package com.dorbelia.tma.tjyf.mymine.carlist.entity;

import java.io.Serializable;

/**
 * Implements Serializable, so Java serialization writes every non-static, non-transient field,
 * isCheck included, and the implicit no-argument constructor builds an instance with only the
 * initializers below applied.
 */
public class CarListData implements Serializable{
  /**
   * Stays 0 until setId is called, so 0 cannot be told apart from a record that never received an
   * id.
   */
  private int id;
  private String plate;
  private int tonnage;
  /**
   * Stored as text, unlike the int tonnage, so no type list is checked here.
   */
  private String car_type;
  private int tons_state;//吨位认定状态
  /**
   * Starts as "" while car_head_photo_state just below starts as null, so an empty check on one
   * field does not carry over to the other.
   */
  private String car_head_photo="";
  private String car_head_photo_state;
  /**
   * These initial values are what the getters return when the setter is never called; for example,
   * a fresh instance reports getD_state() as 4, not 0.
   */
  private int real_state=2;
  private int d_state = 4;
  private int o_state = 4;
  private String car_length;
  /**
   * The explicit 0 matches Java's own int default, so removing the initializer would change
   * nothing.
   */
  private int conveyance_id=0;
  private String add_time;
  /**
   * An int with no initializer, so it reads 0 until set.
   */
  private int if_beneficiary;
  private String remarks="";
  private String ocr_office="";
  private String ocr_cc="";
  private String ocr_brand="";
  private String ocr_engine="";

  /**
   * The accessors are named isCheck and setCheck, so JavaBeans-style introspection exposes this as
   * the property "check", not "isCheck".
   */
  private boolean isCheck=false;

  private int transfer_confirmation;
  private int type;
  private String confirmation_url;
  private int confirmation;


  private String agreement;
  private String taxi_license;
  private String taxi_license_number;
  /**
   * Fresh instances start tax_car_update_state at 1, owner_auth_state at 1 and
   * owner_identity_state at 3.
   */
  private int tax_car_update_state=1;
  private int owner_auth_state=1;
  private int owner_identity_state=3;

  private String other_promise;

  private String driving_license;
  private String driving_license_number;
  /**
   * Kept as a String while id is an int, so the two identifiers are not comparable without
   * conversion.
   */
  private String user_id;

  private String register_certificate;
  /**
   * Starts at 2 rather than 0, so a fresh instance already reports a non-zero value.
   */
  private int if_view_owner=2;

  /**
   * Starts as "" so it can be concatenated or displayed without a null check, unlike real_name
   * just below.
   */
  private String owner_auth_remark="";
  private String real_name;

  private String buying_car;
  private String promise_prove;
  /**
   * An int with no initializer, so it reads 0 until setTemp_sign is called.
   */
  private int temp_sign;
  private String driving_license_inspect="";
  private String license_verify_date="";
  /**
   * Starts at 4, the same starting value as d_state and o_state.
   */
  private int   driving_license_inspect_state = 4;
  private String payment_flow_url="";
  private String buying_car_contract="";

  /**
   * Starts at 1 for fresh instances.
   */
  private int safety_responsibility_state = 1;


  /**入城/营运证过期日期计算**/
  private String datediff_taxi_end_date;
  /**
   * Both date-difference strings start as null, while the int datediff starts at 0 and so cannot
   * show whether it was ever set.
   */
  private String datediff_ocr_end_date;
  private int    datediff;


  /**
   * Starts as "", while datediff_license_verify_date further down starts as null, so
   * date-difference fields do not share one empty value.
   */
  private String datediff_trailer_plate_date="";
  /**
   * if_ocr starts at 0, and every String from colour through trailer_plate starts as "", so their
   * getters return null only after a setter is passed null.
   */
  private int    if_ocr=0;
  private String colour="";
  private String ocr_type="";
  private String ocr_type_name="";
  private String ocr_energy_type="";
  private String ocr_energy_type_name="";
  private String ocr_recordid="";
  private String ocr_size="";
  private String ocr_owner="";
  private String ocr_vin="";
  private String ocr_register_date="";
  private String ocr_issue_date="";
  private String taxi_issue_date="";
  private String ocr_permit="";
  private String ocr_nature="";
  private String ocr_tonnage="";
  private String ocr_gross_mass="";
  private String ocr_address="";
  private String taxi_ocr_size="";
  private String trailer_plate="";
  /**
   * Unlike the fields around it, trailer_plate_date has no initializer and reads null until set.
   */
  private String trailer_plate_date;
  private String datediff_license_verify_date;
  /**
   * Starts as "" and is independent of the datediff int; setting one leaves the other unchanged.
   */
  private String datediff_tip="";
  private String trailer_size="";

  public int getSafety_responsibility_state() {
    return safety_responsibility_state;
  }

  public void setSafety_responsibility_state(int safety_responsibility_state) {
    this.safety_responsibility_state = safety_responsibility_state;
  }

  public String getBuying_car_contract() {
    return buying_car_contract;
  }

  public void setBuying_car_contract(String buying_car_contract) {
    this.buying_car_contract = buying_car_contract;
  }

  public String getPayment_flow_url() {
    return payment_flow_url;
  }

  public void setPayment_flow_url(String payment_flow_url) {
    this.payment_flow_url = payment_flow_url;
  }

  public int getDriving_license_inspect_state() {
    return driving_license_inspect_state;
  }

  public void setDriving_license_inspect_state(int driving_license_inspect_state) {
    this.driving_license_inspect_state = driving_license_inspect_state;
  }

  public String getDriving_license_inspect() {
    return driving_license_inspect;
  }

  public void setDriving_license_inspect(String driving_license_inspect) {
    this.driving_license_inspect = driving_license_inspect;
  }

  public String getLicense_verify_date() {
    return license_verify_date;
  }

  public void setLicense_verify_date(String license_verify_date) {
    this.license_verify_date = license_verify_date;
  }

  /**
   * The field these accessors use is declared further down, which Java allows because methods may
   * refer to fields declared later in the class body.
   */
  public String getTrailer_license_two() {
    return trailer_license_two;
  }

  public void setTrailer_license_two(String trailer_license_two) {
    this.trailer_license_two = trailer_license_two;
  }

  /**
   * Starts as null, as does trailer_license below.
   */
  private String trailer_license_two;

  public String getTrailer_license() {
    return trailer_license;
  }

  public void setTrailer_license(String trailer_license) {
    this.trailer_license = trailer_license;
  }

  private String trailer_license;//挂车行驶证

  public String getIdentify_ocr_owner() {
    return identify_ocr_owner;
  }

  public void setIdentify_ocr_owner(String identify_ocr_owner) {
    this.identify_ocr_owner = identify_ocr_owner;
  }

  public String getCar_ocr_owner() {
    return car_ocr_owner;
  }

  public void setCar_ocr_owner(String car_ocr_owner) {
    this.car_ocr_owner = car_ocr_owner;
  }

  /**
   * identify_ocr_owner, car_ocr_owner and ocr_owner are three separate fields, so setting one does
   * not change the others.
   */
  private String identify_ocr_owner;
  private String car_ocr_owner;



  public int getTons_state() {
    return tons_state;
  }

  public void setTons_state(int tons_state) {
    this.tons_state = tons_state;
  }

  public int getIf_view_owner() {
    return if_view_owner;
  }

  public void setIf_view_owner(int if_view_owner) {
    this.if_view_owner = if_view_owner;
  }

  public String getOwner_auth_remark() {
    return owner_auth_remark;
  }

  public void setOwner_auth_remark(String owner_auth_remark) {
    this.owner_auth_remark = owner_auth_remark;
  }

  public int getOwner_identity_state() {
    return owner_identity_state;
  }

  public void setOwner_identity_state(int owner_identity_state) {
    this.owner_identity_state = owner_identity_state;
  }

  public String getConfirmation_url() {
    return confirmation_url;
  }

  public void setConfirmation_url(String confirmation_url) {
    this.confirmation_url = confirmation_url;
  }

  public int getOwner_auth_state() {
    return owner_auth_state;
  }

  public void setOwner_auth_state(int owner_auth_state) {
    this.owner_auth_state = owner_auth_state;
  }

  public String getOther_promise() {
    return other_promise;
  }

  public void setOther_promise(String other_promise) {
    this.other_promise = other_promise;
  }

  public int getTransfer_confirmation() {
    return transfer_confirmation;
  }

  public void setTransfer_confirmation(int transfer_confirmation) {
    this.transfer_confirmation = transfer_confirmation;
  }

  public int getTax_car_update_state() {
    return tax_car_update_state;
  }

  public void setTax_car_update_state(int tax_car_update_state) {
    this.tax_car_update_state = tax_car_update_state;
  }

  public String getCar_head_photo_state() {
    return car_head_photo_state;
  }

  public void setCar_head_photo_state(String car_head_photo_state) {
    this.car_head_photo_state = car_head_photo_state;
  }

  public int getReal_state() {
    return real_state;
  }

  public void setReal_state(int real_state) {
    this.real_state = real_state;
  }

  public String getCar_head_photo() {
    return car_head_photo;
  }

  public void setCar_head_photo(String car_head_photo) {
    this.car_head_photo = car_head_photo;
  }

  /**
   * Reads the selection flag declared with the other fields near the top; it is false until
   * setCheck(true) is called.
   */
  public boolean isCheck() {
    return isCheck;
  }

  public void setCheck(boolean check) {
    isCheck = check;
  }

  public String getOcr_brand() {
    return ocr_brand;
  }

  public void setOcr_brand(String ocr_brand) {
    this.ocr_brand = ocr_brand;
  }

  public String getOcr_cc() {
    return ocr_cc;
  }

  public void setOcr_cc(String ocr_cc) {
    this.ocr_cc = ocr_cc;
  }

  public String getOcr_engine() {
    return ocr_engine;
  }

  public void setOcr_engine(String ocr_engine) {
    this.ocr_engine = ocr_engine;
  }

  public String getOcr_office() {
    return ocr_office;
  }

  public void setOcr_office(String ocr_office) {
    this.ocr_office = ocr_office;
  }


  /**
   * Returns trailer_size, which starts as "" rather than null.
   */
  public String getTrailer_size() {return trailer_size;}

  public void setTrailer_size(String trailer_size) {this.trailer_size = trailer_size;}

  public String getDatediff_tip() {
    return datediff_tip;
  }

  public void setDatediff_tip(String datediff_tip) {
    this.datediff_tip = datediff_tip;
  }

  public String getDatediff_trailer_plate_date() {
    return datediff_trailer_plate_date;
  }

  public void setDatediff_trailer_plate_date(String datediff_trailer_plate_date) {
    this.datediff_trailer_plate_date = datediff_trailer_plate_date;
  }

  public String getDatediff_license_verify_date() {
    return datediff_license_verify_date;
  }

  public void setDatediff_license_verify_date(String datediff_license_verify_date) {
    this.datediff_license_verify_date = datediff_license_verify_date;
  }


  public String getTrailer_plate() {
    return trailer_plate;
  }

  public void setTrailer_plate(String trailer_plate) {
    this.trailer_plate = trailer_plate;
  }

  public String getTrailer_plate_date() {
    return trailer_plate_date;
  }

  public void setTrailer_plate_date(String trailer_plate_date) {
    this.trailer_plate_date = trailer_plate_date;
  }

  public String getTaxi_ocr_size() {
    return taxi_ocr_size;
  }

  public void setTaxi_ocr_size(String taxi_ocr_size) {
    this.taxi_ocr_size = taxi_ocr_size;
  }

  public String getOcr_address() {
    return ocr_address;
  }

  public void setOcr_address(String ocr_address) {
    this.ocr_address = ocr_address;
  }

  public String getOcr_gross_mass() {
    return ocr_gross_mass;
  }

  public void setOcr_gross_mass(String ocr_gross_mass) {
    this.ocr_gross_mass = ocr_gross_mass;
  }

  public String getOcr_nature() {
    return ocr_nature;
  }

  public void setOcr_nature(String ocr_nature) {
    this.ocr_nature = ocr_nature;
  }

  public String getOcr_tonnage() {
    return ocr_tonnage;
  }

  public void setOcr_tonnage(String ocr_tonnage) {
    this.ocr_tonnage = ocr_tonnage;
  }

  public String getTaxi_issue_date() {
    return taxi_issue_date;
  }

  public void setTaxi_issue_date(String taxi_issue_date) {
    this.taxi_issue_date = taxi_issue_date;
  }

  public String getOcr_permit() {
    return ocr_permit;
  }

  public void setOcr_permit(String ocr_permit) {
    this.ocr_permit = ocr_permit;
  }

  public String getColour() {
    return colour;
  }

  public void setColour(String colour) {
    this.colour = colour;
  }

  public String getOcr_energy_type() {
    return ocr_energy_type;
  }

  public void setOcr_energy_type(String ocr_energy_type) {
    this.ocr_energy_type = ocr_energy_type;
  }

  public String getOcr_type() {
    return ocr_type;
  }

  public void setOcr_energy_type_name(String ocr_energy_type_name) {
    this.ocr_energy_type_name = ocr_energy_type_name;
  }

  public String getOcr_energy_type_name() {
    return ocr_energy_type_name;
  }

  public void setOcr_owner(String ocr_owner) {
    this.ocr_owner = ocr_owner;
  }

  public String getOcr_issue_date() {
    return ocr_issue_date;
  }

  public void setOcr_issue_date(String ocr_issue_date) {
    this.ocr_issue_date = ocr_issue_date;
  }

  public String getOcr_owner() {
    return ocr_owner;
  }

  public void setOcr_recordid(String ocr_recordid) {
    this.ocr_recordid = ocr_recordid;
  }

  public String getOcr_recordid() {
    return ocr_recordid;
  }

  public void setOcr_register_date(String ocr_register_date) {
    this.ocr_register_date = ocr_register_date;
  }

  public String getOcr_register_date() {
    return ocr_register_date;
  }

  public void setOcr_size(String ocr_size) {
    this.ocr_size = ocr_size;
  }

  public String getOcr_size() {
    return ocr_size;
  }

  public void setOcr_type(String ocr_type) {
    this.ocr_type = ocr_type;
  }

  public String getOcr_type_name() {
    return ocr_type_name;
  }

  public void setOcr_type_name(String ocr_type_name) {
    this.ocr_type_name = ocr_type_name;
  }

  public String getOcr_vin() {
    return ocr_vin;
  }

  public void setOcr_vin(String ocr_vin) {
    this.ocr_vin = ocr_vin;
  }

  public int getIf_ocr() {
    return if_ocr;
  }

  public void setIf_ocr(int if_ocr) {
    this.if_ocr = if_ocr;
  }



  public String getDatediff_taxi_end_date() {
    return datediff_taxi_end_date;
  }

  public void setDatediff_taxi_end_date(String datediff_taxi_end_date) {
    this.datediff_taxi_end_date = datediff_taxi_end_date;
  }

  public String getDatediff_ocr_end_date() {
    return datediff_ocr_end_date;
  }

  public void setDatediff_ocr_end_date(String datediff_ocr_end_date) {
    this.datediff_ocr_end_date = datediff_ocr_end_date;
  }

  /**
   * Returns the raw int; 0 comes back both for an instance that was never set and for an
   * explicitly stored 0.
   */
  public int getDatediff() {
    return datediff;
  }

  public void setDatediff(int datediff) {
    this.datediff = datediff;
  }

  public int getConfirmation() {
    return confirmation;
  }

  public void setConfirmation(int confirmation) {
    this.confirmation = confirmation;
  }

  public String getReal_name() {
    return real_name;
  }

  public void setReal_name(String real_name) {
    this.real_name = real_name;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getAgreement() {
    return agreement;
  }

  public void setAgreement(String agreement) {
    this.agreement = agreement;
  }

  public String getRemarks() {
    return remarks;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  /**
   * The time is stored as the given text, with no parsing or format check.
   */
  public void setAdd_time(String add_time) {
    this.add_time = add_time;
  }
  public String getAdd_time() {
    return add_time;
  }

  public void setCar_length(String car_length) {
    this.car_length = car_length;
  }
  public String getCar_length() {
    return car_length;
  }

  public void setCar_type(String car_type) {
    this.car_type = car_type;
  }
  public String getCar_type() {
    return car_type;
  }

  public void setDriving_license(String driving_license) {
    this.driving_license = driving_license;
  }
  public String getDriving_license() {
    return driving_license;
  }

  public void setDriving_license_number(String driving_license_number) {
    this.driving_license_number = driving_license_number;
  }
  public String getDriving_license_number() {
    return driving_license_number;
  }

  /**
   * Plain assignment, so negative or duplicate ids are accepted as given.
   */
  public void setId(int id) {
    this.id = id;
  }
  public int getId() {
    return id;
  }

  public void setIf_beneficiary(int if_beneficiary) {
    this.if_beneficiary = if_beneficiary;
  }
  public int getIf_beneficiary() {
    return if_beneficiary;
  }

  public void setPlate(String plate) {
    this.plate = plate;
  }
  public String getPlate() {
    return plate;
  }

  public int getO_state() {
    return o_state;
  }

  public void setO_state(int o_state) {
    this.o_state = o_state;
  }

  public int getD_state() {
    return d_state;
  }

  public void setD_state(int d_state) {
    this.d_state = d_state;
  }

  public void setTaxi_license(String taxi_license) {
    this.taxi_license = taxi_license;
  }
  public String getTaxi_license() {
    return taxi_license;
  }

  public void setTaxi_license_number(String taxi_license_number) {
    this.taxi_license_number = taxi_license_number;
  }
  public String getTaxi_license_number() {
    return taxi_license_number;
  }

  /**
   * This int is separate from the String ocr_tonnage, and neither setter updates the other.
   */
  public void setTonnage(int tonnage) {
    this.tonnage = tonnage;
  }
  public int getTonnage() {
    return tonnage;
  }
  public String getRegister_certificate() {
    return register_certificate;
  }

  public void setRegister_certificate(String register_certificate) {
    this.register_certificate = register_certificate;
  }

  public String getBuying_car() {
    return buying_car;
  }

  public void setBuying_car(String buying_car) {
    this.buying_car = buying_car;
  }
  public String getPromise_prove() {
    return promise_prove;
  }
  public void setPromise_prove(String promise_prove) {
    this.promise_prove = promise_prove;
  }

  public int getTemp_sign() {
    return temp_sign;
  }

  public void setTemp_sign(int temp_sign) {
    this.temp_sign = temp_sign;
  }

  public int getConveyance_id() {
    return conveyance_id;
  }

  public void setConveyance_id(int conveyance_id) {
    this.conveyance_id = conveyance_id;
  }

  public String getUser_id() {
    return user_id;
  }

  /**
   * Stores the reference as passed, so null is accepted and later returned unchanged.
   */
  public void setUser_id(String user_id) {
    this.user_id = user_id;
  }



}
