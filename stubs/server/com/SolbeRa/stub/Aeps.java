package com.SolbeRa.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Part of the stand-in for the business's servers (see StubServer).
 * The stub's AEPS: customers, RD options, balance, withdrawal, transfer requests and the wallet ledger.
 * AepsApp.aspx operations answer RESP_CODE 200 or, refused, 400 with RESP_MSG; the others answer
 * lists under their operation's name.
 */
public class Aeps {

    private static final Set<String> issuedWadh = new HashSet<>();
    private static long serial = 400000000100L;

    static void register(StubServer stub) {
        stub.operation("searchcustomer", refusing(null, request -> {
            Members.find("MemberID", request.param("mcode"));
            JsonObject answer = answer(200, "Customer found");
            answer.add("CUSTOMER_NAME", find(stub, "Mobile", request.param("CUSTOMER_MOBILE"), null).get("Name"));
            return answer;
        }));
        stub.operation("getrdhash", refusing("getrd", request -> {
            Members.find("MemberID", request.param("mcode"));
            byte[] hash = MessageDigest.getInstance("SHA-256").digest((request.param("mcode")
                    + request.param("CUSTOMER_MOBILE") + request.param("Device") + ++serial).getBytes(StandardCharsets.UTF_8));
            String wadh = Base64.getEncoder().encodeToString(hash);
            issuedWadh.add(wadh);
            JsonObject data = new JsonObject();
            data.addProperty("wadh", wadh);
            data.addProperty("reqUrl", "http://portal.example/EzulixApp/AepsApp.aspx");
            data.addProperty("pidOpt", "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"0\" iCount=\"0\" pCount=\"0\""
                    + " format=\"0\" pidVer=\"2.0\" timeout=\"10000\" env=\"P\" wadh=\"" + wadh + "\"/></PidOptions>");
            JsonObject getrd = answer(200, "RD options");
            getrd.addProperty("RESPONSE", "SUCCESS");
            getrd.add("DATA", data);
            JsonObject answer = new JsonObject();
            answer.add("getrd", getrd);
            return answer;
        }));
        stub.operation("balanceenquiry", refusing(null, request -> {
            JsonObject customer = account(stub, request);
            return balance(answer(200, "Balance enquiry successful"), customer.get("Balance").getAsDouble());
        }));
        stub.operation("cashwithdrawal", refusing(null, request -> {
            JsonObject member = Members.find("MemberID", request.param("mcode"));
            JsonObject customer = account(stub, request);
            double amount = amount(request);
            double left = Members.debit(customer, "Balance", amount);
            member.addProperty("AepsWallet", member.get("AepsWallet").getAsDouble() + amount);
            JsonObject answer = balance(answer(200, "Withdrawal successful"), left);
            String aadhaar = customer.get("Aadhaar").getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("order_id", "AEPS" + serial);
            row.addProperty("Amount", money(amount));
            row.addProperty("creted", now());
            row.add("memberid", member.get("MemberID"));
            row.add("RRN", answer.get("RRN"));
            row.addProperty("Aadhar", "XXXXXXXX" + aadhaar.substring(aadhaar.length() - 4));
            row.addProperty("RESP_MSG", "Withdrawal successful");
            row.addProperty("RESPONSE", "SUCCESS");
            row.addProperty("Factor", "Cr");
            stub.seedArray("aepsTransactions").add(row);
            ledger(stub, member, amount, "Cr", "AEPS withdrawal RRN " + serial);
            return answer;
        }));
        stub.operation("aepsreport", request -> {
            JsonArray rows = mine(stub, "aepsTransactions", "memberid", request);
            JsonObject answer = new JsonObject();
            if (rows.size() == 0) {
                JsonObject none = new JsonObject();
                none.addProperty("ResponseStatus", "No Transaction");
                JsonArray unknown = new JsonArray();
                unknown.add(none);
                answer.add("Unknown", unknown);
            } else {
                answer.add("aepsreport", rows);
            }
            return answer;
        });
        stub.operation("aepswithdrawrequest", request -> {
            JsonObject member = Members.find("MemberID", request.param("mcode"));
            JsonObject bank = find(stub, "MemberID", member.get("MemberID").getAsString(), "aepsSettlementBanks");
            double amount = amount(request);
            Members.debit(member, "AepsWallet", amount);
            JsonObject row = new JsonObject();
            row.add("MemberID", member.get("MemberID"));
            row.addProperty("TxnID", "WR" + ++serial);
            row.addProperty("Amount", money(amount));
            row.add("Bank", bank.get("Bank"));
            row.add("AccountNo", bank.get("AccountNo"));
            row.addProperty("Date", now());
            row.addProperty("Status", "Pending");
            stub.seedArray("aepsWithdrawRequests").add(row);
            ledger(stub, member, amount, "Dr", "Transfer to bank " + row.get("TxnID").getAsString());
            return list(stub, "aepsWithdrawRequests", "withdrawrequest", "Request " + row.get("TxnID").getAsString() + " submitted", request);
        });
        stub.operation("aepswithdrawlist", request ->
                list(stub, "aepsWithdrawRequests", "withdrawrequest", null, request));
        stub.operation("aepswallethistory", request ->
                list(stub, "aepsLedger", "aepswallethistory", null, request));
    }

    /** Wraps an operation so that a refusal answers in the AepsApp shape (inside key, if any). */
    private static StubServer.Operation refusing(String key, StubServer.Operation operation) {
        return request -> {
            try {
                return operation.answer(request);
            } catch (IllegalArgumentException e) {
                JsonObject refusal = answer(400, e.getMessage());
                if (key == null) {
                    return refusal;
                }
                JsonObject answer = new JsonObject();
                answer.add(key, refusal);
                return answer;
            }
        };
    }

    private static JsonObject answer(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RESP_CODE", code);
        answer.addProperty("RESP_MSG", message);
        return answer;
    }

    private static JsonObject balance(JsonObject answer, double balance) {
        answer.addProperty("BALANCE", money(balance));
        answer.addProperty("RRN", String.valueOf(++serial));
        return answer;
    }

    /** The customer's account for the Aadhaar number and bank, once the fingerprint checks out. */
    private static JsonObject account(StubServer stub, StubServer.Request request) {
        Members.find("MemberID", request.param("mcode"));
        String data = RdService.match(request.param("BiometricData"), "<Data[^>]*>([^<]*)</Data>");
        String pid = new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
        if (!issuedWadh.remove(RdService.attr(pid, "wadh"))) {
            throw new IllegalArgumentException("Fingerprint not verified");
        }
        JsonObject customer = find(stub, "Aadhaar", request.param("AadharNumber"), null);
        if (!customer.get("IIN").getAsString().equals(request.param("IIN"))) {
            throw new IllegalArgumentException("No account for this Aadhaar number at this bank");
        }
        return customer;
    }

    /** The row of the seed list (aepsCustomers when null) whose field has that value. */
    private static JsonObject find(StubServer stub, String field, String value, String list) {
        for (JsonElement row : stub.seedArray(list == null ? "aepsCustomers" : list)) {
            if (row.getAsJsonObject().get(field).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(list == null ? "Customer not found" : "No bank account on file");
    }

    private static double amount(StubServer.Request request) {
        try {
            return Double.parseDouble(request.param("Amount"));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid amount");
        }
    }

    /** The member's rows of a seed list, newest first. */
    private static JsonArray mine(StubServer stub, String list, String field, StubServer.Request request) {
        JsonObject member = Members.find("MemberID", request.param("mcode"));
        JsonArray rows = new JsonArray();
        for (JsonElement row : stub.seedArray(list)) {
            if (row.getAsJsonObject().get(field).equals(member.get("MemberID"))) {
                rows.add(row);
            }
        }
        JsonArray newest = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            newest.add(rows.get(i));
        }
        return newest;
    }

    private static JsonObject list(StubServer stub, String list, String key, String message, StubServer.Request request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", "1");
        if (message != null) {
            answer.addProperty("Message", message);
        }
        answer.add(key, mine(stub, list, "MemberID", request));
        return answer;
    }

    private static void ledger(StubServer stub, JsonObject member, double amount, String factor, String narration) {
        JsonObject row = new JsonObject();
        row.add("MemberID", member.get("MemberID"));
        row.addProperty("Date", now());
        row.addProperty("Amount", money(amount));
        row.addProperty("Factor", factor);
        row.addProperty("Balance", money(member.get("AepsWallet").getAsDouble()));
        row.addProperty("Narration", narration);
        stub.seedArray("aepsLedger").add(row);
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String now() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
    }
}
