/*
 * Central list of remote file addresses used by the app: sample images, tip pictures, default
 * icons, a teaching video, a template document and PDF notices. All but two are built by appending
 * a relative path to IMAGE_MAIN_BASE, so moving that host means editing one constant; the two
 * upload-video entries carry their own host. Every member is a static final String built only from
 * literals and other constants, with no methods or state.
 */
package com.dorbelia.tma.tjyf.entity;

public class ImageExample {

    /**
     * Ends with a slash, and no appended path starts with one, so each join gives exactly one
     * separator; for example, IMAGEPATH_HEAD is this base followed by
     * image/static/finance/example_head.png. Because every join here is a constant expression,
     * Java copies the finished strings into any class that reads them, so an edit here reaches
     * those classes only after they are recompiled too.
     */
    public static final String IMAGE_MAIN_BASE = "https://static-files.example/";

    /**
     * The entries in the image/static/finance/ folder start here and run through IMAGEPATH_ZWSLTP,
     * and each one names a single PNG file.
     */
    public static final String IMAGEPATH_LOAD_WATER_MARK = IMAGE_MAIN_BASE + "image/static/finance/example_load_watermark.png";

    public static final String IMAGEPATH_SALE_ORDER_WATER_MARK = IMAGE_MAIN_BASE + "image/static/finance/example_sale_order_watermark.png";

    public static final String IMAGEPATH_UNLOAD_WATER_MARK = IMAGE_MAIN_BASE + "image/static/finance/example_unload_watermark.png";

    /**
     * File names in this folder do not share one pattern, so each path must be copied exactly
     * rather than built from the constant's name.
     */
    public static final String IMAGEPATH_RECHARGE = IMAGE_MAIN_BASE + "image/static/finance/lf_ba_pa.png";

    public static final String IMAGEPATH_PLATE_SUPER = IMAGE_MAIN_BASE + "image/static/finance/example_plate_super.png";

    public static final String IMAGEPATH_TRANSPORT = IMAGE_MAIN_BASE + "image/static/finance/roadTransport.png";

    public static final String IMAGEPATH_BUSINESS = IMAGE_MAIN_BASE + "image/static/finance/example_bussiness.png";

    public static final String IMAGEPATH_IDCARDFRONT = IMAGE_MAIN_BASE + "image/static/finance/example_idcardfront.png";

    public static final String IMAGEPATH_IDCARDBACK = IMAGE_MAIN_BASE + "image/static/finance/example_idcardback.png";

    public static final String IMAGEPATH_IDCARDWITH = IMAGE_MAIN_BASE + "image/static/finance/example_idcardwith.png";

    public static final String IMAGEPATH_HEAD = IMAGE_MAIN_BASE + "image/static/finance/example_head.png";

    public static final String IMAGEPATH_BANK_CARD = IMAGE_MAIN_BASE + "image/static/finance/example_bank_card.png";

    public static final String IMAGEPATH_RECEIPT = IMAGE_MAIN_BASE + "image/static/finance/example_receipt.png";

    public static final String IMAGEPATH_ORGANIZATION = IMAGE_MAIN_BASE + "image/static/finance/example_organization.png";

    public static final String IMAGEPATH_TAX = IMAGE_MAIN_BASE + "image/static/finance/example_tax.png";

    public static final String IMAGEPATH_POUND = IMAGE_MAIN_BASE + "image/static/finance/example_pound.png";

    public static final String IMAGEPATH_PRACTISE = IMAGE_MAIN_BASE + "image/static/finance/example_practise.png";

    public static final String IMAGEPATH_CAR_HEAD = IMAGE_MAIN_BASE + "image/static/finance/example_car_head.png";

    public static final String IMAGEPATH_CNS = IMAGE_MAIN_BASE + "image/static/finance/example_cns.png";

    public static final String IMAGEPATH_DRIVERLICENSE = IMAGE_MAIN_BASE + "image/static/finance/example_driverlicense.png";

    /**
     * Wrapped over two lines only for length; the joined value is a single constant like the
     * others.
     */
    public static final String IMAGEPATH_DRIVINGLICENCE_EXAMPLE = IMAGE_MAIN_BASE
            + "image/static/finance/example_drivinglicense_owner.png";

    public static final String IMAGEPATH_PROXY = IMAGE_MAIN_BASE + "image/static/finance/example_proxy.png";

    /**
     * Both default_ entries are PNG images, including the one whose name ends in PDF.
     */
    public static final String IMAGEPATH_DEFAULT_FILE = IMAGE_MAIN_BASE + "image/static/finance/default_file.png";

    public static final String IMAGEPATH_DEFAULT_PDF = IMAGE_MAIN_BASE + "image/static/finance/default_pdf.png";

    public static final String IMAGEPATH_ZWSLTP_BAOXIN = IMAGE_MAIN_BASE + "image/static/finance/example_zwsltp_baoxin.png";

    public static final String IMAGEPATH_GCZM_DRIVER = IMAGE_MAIN_BASE
            + "image/static/finance/example_gczm_driver.png";
    public static final String IMAGEPATH_GKXY = IMAGE_MAIN_BASE + "image/static/finance/example_gkyy.png";

    public static final String IMAGEPATH_GKXY_DRIVER = IMAGE_MAIN_BASE
            + "image/static/finance/example_gkyy_driver.png";

    public static final String IMAGEPATH_DLYSJYXKZ = IMAGE_MAIN_BASE + "image/static/finance/example_dlysjyxkz.png";

    public static final String IMAGEPATH_CLDJS = IMAGE_MAIN_BASE + "image/static/finance/example_cldjzs.png";

    public static final String IMAGEPATH_DRIVINGLICENCE = IMAGE_MAIN_BASE
            + "image/static/finance/example_drivinglicense.png";
    public static final String IMAGEPATH_DRIVINGLICENCE_ANNUAL = IMAGE_MAIN_BASE
            + "image/static/finance/example_drivinglicense_inspect.png";
    public static final String IMAGEPATH_DRIVINGLICENCE_TRAILER = IMAGE_MAIN_BASE
            + "image/static/finance/example_drivinglicense_trailer.png";
    public static final String IMAGEPATH_DRIVINGLICENCE_TRAILER_TONNAGE = IMAGE_MAIN_BASE
            + "image/static/finance/example_drivinglicense_trailer_tonnage.png";
    public static final String IMAGEPATH_GCZM = IMAGE_MAIN_BASE
            + "image/static/finance/example_gczm.png";
    public static final String IMAGEPATH_YJT = IMAGE_MAIN_BASE
            + "image/static/finance/example_yjt.png";
    public static final String IMAGEPATH_DKMCZM = IMAGE_MAIN_BASE
            + "image/static/finance/example_dkmczm.png";
    public static final String IMAGEPATH_ZCZM = IMAGE_MAIN_BASE
            + "image/static/finance/example_syqrs.png";
    public static final String IMAGEPATH_ZWSLTP = IMAGE_MAIN_BASE
            + "image/static/finance/example_zwsltp.png";

    /**
     * Sits under teachingVideo/ rather than image/static/, but still on IMAGE_MAIN_BASE, and names
     * an MP4 file instead of an image.
     */
    public static final String VIDEO_CAR_TEACHING = IMAGE_MAIN_BASE
            + "teachingVideo/owner_car_teaching_video.mp4";

    /**
     * Written as a full address on a separate host, so changing IMAGE_MAIN_BASE moves neither this
     * entry nor DEFAULT_UPLOAD_VIDEO_IMAGE.
     */
    public static final String DEFAULT_UPLOAD_VIDEO =
            "https://media-files.example/uploadvideo/upload_video_example.mp4";

    public static final String DEFAULT_UPLOAD_VIDEO_IMAGE =
            "https://media-files.example/uploadvideo/upload_video_image.png";

    /**
     * The only entry in image/static/default_image/; it names a PNG even though the constant
     * refers to video.
     */
    public static final String DEFAULT_VIDEO = IMAGE_MAIN_BASE
            + "image/static/default_image/defaultVideo.png";

    /**
     * The six IMAGE_EXAMPLE_ constants all live in image/static/wx/ and follow the
     * need_..._tip_1.png naming, so a new tip picture would fit the same folder and pattern.
     */
    public static final String IMAGE_EXAMPLE_DRIVINGLICENCE =
            IMAGE_MAIN_BASE + "image/static/wx/need_driving_license_tip_1.png";

    public static final String IMAGE_EXAMPLE_TRANSPORT =
            IMAGE_MAIN_BASE + "image/static/wx/need_transport_license_tip_1.png";


    public static final String IMAGE_EXAMPLE_DRIVERLICENSE =
            IMAGE_MAIN_BASE + "image/static/wx/need_license_tip_1.png";

    public static final String IMAGE_EXAMPLE_CERTIFICATION =
            IMAGE_MAIN_BASE + "image/static/wx/need_certification_tip_1.png";

    public static final String IMAGE_EXAMPLE_CARD_FRONT =
            IMAGE_MAIN_BASE + "image/static/wx/need_card_front_tip_1.png";

    public static final String IMAGE_EXAMPLE_CARD_BACK =
            IMAGE_MAIN_BASE + "image/static/wx/need_card_back_tip_1.png";

    /**
     * Points to a .docx template whose file name is non-ASCII text; the constant holds it
     * unencoded, so any percent-encoding is left to whatever loads it.
     */
    public static final String IMAGE_COMPANY_RECORD =
            IMAGE_MAIN_BASE + "image/template/车辆备案表.docx";

    /**
     * From here on, every entry is a PDF under Common/, addressed by its exact file name, so each
     * string must match the stored name character for character.
     */
    public static final String IMAGE_PRIVACY_DECLARE =
            IMAGE_MAIN_BASE + "Common/PrivacyDeclare.pdf";

    public static final String IMAGE_COMPLAIN_HELP =
            IMAGE_MAIN_BASE + "Common/ComplainHelp.pdf";

    public static final String IMAGE_CHANGE_CAE_BENEFICIARY_HELP =
            IMAGE_MAIN_BASE + "Common/ChangeCarBeneficiaryInstructions.pdf";

    public static final String IMAGE_SEND_RIGHT_COMPLAIN =
            IMAGE_MAIN_BASE + "Common/LinePriorityInstruction.pdf";

    public static final String IMAGE_SOLUTION_TO_INSURANCE =
            IMAGE_MAIN_BASE + "Common/InsuranceInstructions.pdf";

    public static final String IMAGE_SOLUTION_TO_WALLET_PROBLEMS =
            IMAGE_MAIN_BASE + "Common/SolutionsToWalletProblems.pdf";

    public static final String IMAGE_CANCELLATION_ACCOUNT_NOTICE =
            IMAGE_MAIN_BASE + "Common/PlatfromAccountCancellationNotice.pdf";

    /**
     * The last two constants share the Common/ folder with the PDFs above but are named without
     * the IMAGE_ prefix, so a search for IMAGE_ alone will miss them.
     */
    public static final String ADVANCE_FREIGHT_SERVICE_AGREEMENT =
            IMAGE_MAIN_BASE + "Common/AdvanceFreightServiceAgreement.pdf";

    public static final String TRANSPORT_RESPONSIBILITY_NOTIFY =
            IMAGE_MAIN_BASE + "Common/TransportResponsibilityNotify.pdf";
}
