// Stand-in for Mitek MiSnap's workflow activity (not served): no camera. It reads the job settings the app
// starts it with (extra "misnap.miteksystems.com.JobSettings", JSON with "MiSnapDocumentType") and finishes at
// once with RESULT_OK and the extras the app reads for that document type: "PDF417" gives the barcode text,
// "CREDIT_CARD" the card number and expiry, any other type a picture (JPEG bytes). Bad settings: RESULT_CANCELED.
package com.miteksystems.misnap.misnapworkflow_UX2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import org.json.JSONException;
import org.json.JSONObject;

public class MiSnapWorkflowActivity_UX2 extends Activity {
    public static final String JOB_SETTINGS = "misnap.miteksystems.com.JobSettings";
    public static final String RESULT_CODE = "com.miteksystems.misnap.ResultCode";
    public static final String PDF417_DATA = "@\n\u001e\rANSI 636000090002DL00410278ZV03190008DLDAQT64235789\nDCSSAMPLE\nDACJOHN\n";
    /** The smallest JPEG frame (SOI, EOI): what a capture would hand back as bytes. */
    public static final byte[] PICTURE = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type;
        try {
            type = new JSONObject(String.valueOf(getIntent().getStringExtra(JOB_SETTINGS))).getString("MiSnapDocumentType");
        } catch (JSONException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        if (type.equals("PDF417")) {
            result.putExtra(RESULT_CODE, "SuccessPDF417");
            result.putExtra("com.miteksystems.misnap.PDF417", PDF417_DATA);
        } else if (type.equals("CREDIT_CARD")) {
            result.putExtra(RESULT_CODE, "SuccessCreditCard");
            result.putExtra("cc_number", "4111111111111111");
            result.putExtra("cc_expiry_month", 12);
            result.putExtra("cc_expiry_year", 2030);
        } else {
            result.putExtra(RESULT_CODE, "SuccessStillCamera");
            result.putExtra("com.miteksystems.misnap.PICTURE", PICTURE);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
