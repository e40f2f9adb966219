package com.SolbeRa.stub;

import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the fingerprint reader's RD service, a device app that cannot be had here. It
 * answers a capture request (extra PID_OPTIONS) as the service does: a result intent whose PID_DATA
 * is PID XML built from those options, its Data carrying the options' wadh (base64 in place of
 * the device's encryption).
 */
public class RdService {

    public static Intent capture(Intent request) {
        String options = request.getStringExtra("PID_OPTIONS");
        String pid = "<Pid ts=\"" + System.currentTimeMillis() + "\" ver=\"" + attr(options, "pidVer")
                + "\" wadh=\"" + attr(options, "wadh") + "\"><Bios><Bio type=\"FMR\" posh=\"UNKNOWN\"/></Bios></Pid>";
        String pidData = "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"" + attr(options, "fCount")
                + "\" fType=\"" + attr(options, "fType") + "\" nmPoints=\"36\" qScore=\"78\"/>"
                + "<DeviceInfo dpId=\"STUB.DP\" rdsId=\"STUB.RD\" rdsVer=\"1.0\" mi=\"STUBFP\"/>"
                + "<Data type=\"X\">" + Base64.getEncoder().encodeToString(pid.getBytes(StandardCharsets.UTF_8))
                + "</Data></PidData>";
        return new Intent().putExtra("PID_DATA", pidData);
    }

    /** The value of the first name="..." attribute in xml, "" when absent. */
    static String attr(String xml, String name) {
        return match(xml, name + "=\"([^\"]*)\"");
    }

    /** The first group of regex in text, "" when it does not match. */
    static String match(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1) : "";
    }
}
