/*
 * Holds the values recognised from a vehicle licence: plate, colour, type and energy type codes
 * with their names, owner, VIN, dates, size, mass, tonnage and trailer details, each behind a
 * plain getter and setter. Each of its 25 fields has a field with the same name and type in
 * CarListData, so values can move field by field between the two classes. Most fields start as ""
 * and if_ocr starts at 0, so a fresh instance returns empty strings rather than nulls, except for
 * trailer_plate_date.
 */
package com.dorbelia.tma.tjyf.mymine.carlist.entity;

import java.io.Serializable;

/**
 * Serializable, so every field is written by Java serialization; the implicit no-argument
 * constructor applies only the initializers.
 */
public class CarOcrData implements Serializable{

  /**
   * Starts as "", while the matching plate field in CarListData starts as null, so a copied empty
   * plate may change from null to "".
   */
  private String plate="";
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
  /**
   * The explicit 0 matches Java's int default; it is kept as an int here and in CarListData.
   */
  private int    if_ocr=0;
  private String ocr_nature="";
  private String ocr_tonnage="";
  private String ocr_gross_mass="";
  private String ocr_office="";
  private String ocr_cc="";
  private String ocr_brand="";
  private String ocr_engine="";
  private String ocr_address="";
  private String trailer_plate="";
  /**
   * The only field without an initializer, so getTrailer_plate_date returns null until set.
   */
  private String trailer_plate_date;
  private String license_verify_date="";
  private String trailer_size="";

  public String getTrailer_size() {
    return trailer_size;
  }

  public void setTrailer_size(String trailer_size) {
    this.trailer_size = trailer_size;
  }

  public String getLicense_verify_date() {
    return license_verify_date;
  }

  public void setLicense_verify_date(String license_verify_date) {
    this.license_verify_date = license_verify_date;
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


  public String getOcr_address() {
    return ocr_address;
  }

  public void setOcr_address(String ocr_address) {
    this.ocr_address = ocr_address;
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


  public int getIf_ocr() {
    return if_ocr;
  }

  public void setIf_ocr(int if_ocr) {
    this.if_ocr = if_ocr;
  }

  public String getPlate() {
    return plate;
  }

  public void setPlate(String plate) {
    this.plate = plate;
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

  /**
   * Returns ocr_type; the code field and the matching ocr_type_name are set separately and never
   * checked against each other.
   */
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





}
