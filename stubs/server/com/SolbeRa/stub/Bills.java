package com.SolbeRa.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Part of the stand-in for the business's servers (see StubServer).
 * The stub's bill payments (BBPS): categories, billers, bills and payments.
 */
public class Bills {

    /** The member's commission on each bill paid, in percent of the amount. */
    private static final double COMMISSION_PERCENT = 0.5;

    static void register(StubServer stub) {
        JsonArray payments = stub.seedArray("bbpsPayments");
        stub.operation("bbpscategory", request -> {
            Members.find("MemberID", request.param("mcode"));
            JsonArray rows = new JsonArray();
            for (JsonElement category : stub.seedArray("bbpsCategories")) {
                JsonObject row = new JsonObject();
                row.add("biller_category", category);
                rows.add(row);
            }
            return list("bbpscategory", rows);
        });
        stub.operation("bbpsbiller", request -> {
            Members.find("MemberID", request.param("mcode"));
            JsonArray rows = new JsonArray();
            for (JsonElement biller : stub.seedArray("bbpsBillers")) {
                if (biller.getAsJsonObject().get("BillerCategory").getAsString().equals(request.param("category"))) {
                    rows.add(biller);
                }
            }
            return list("bbpsbiller", rows);
        });
        stub.operation("bbpsfetch", request -> {
            Members.find("MemberID", request.param("mcode"));
            JsonObject bill = dueBill(stub, biller(stub, request), request.param("number"));
            if (bill == null) {
                throw new IllegalArgumentException("No bill due for this number");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "1");
            answer.add("CustomerName", bill.get("CustomerName"));
            answer.addProperty("Amount", String.format("%.2f", bill.get("Amount").getAsDouble()));
            answer.add("DueDate", bill.get("DueDate"));
            return answer;
        });
        stub.operation("bbpspay", request -> {
            JsonObject member = Members.find("MemberID", request.param("mcode"));
            JsonObject biller = biller(stub, request);
            JsonObject bill = dueBill(stub, biller, request.param("number"));
            String amountText = request.param("amount");
            double amount = amountText.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(amountText) : 0;
            double balance = Members.debit(member, "Wallet", amount);
            stub.seedArray("bbpsBills").remove(bill);
            JsonObject payment = new JsonObject();
            payment.add("MemberID", member.get("MemberID"));
            payment.addProperty("agent_id", String.format("BP%06d", payments.size() + 1));
            payment.addProperty("opr_id", String.format("OPR%06d", 700000 + payments.size() + 1));
            payment.add("servicename", biller.get("BillerName"));
            payment.addProperty("account_no", request.param("number"));
            payment.addProperty("trans_amt", String.format("%.2f", amount));
            payment.addProperty("commission", String.format("%.2f", amount * COMMISSION_PERCENT / 100));
            payment.addProperty("status", "Success");
            payment.addProperty("paydate", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
            payments.add(payment);
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "1");
            answer.addProperty("Message", String.format("Bill paid, transaction %s. Wallet balance %.2f",
                    payment.get("agent_id").getAsString(), balance));
            return answer;
        });
        stub.operation("bbpsreport", request -> {
            String member = Members.find("MemberID", request.param("mcode")).get("MemberID").getAsString();
            JsonArray rows = new JsonArray();
            for (int i = payments.size() - 1; i >= 0; i--) {
                if (payments.get(i).getAsJsonObject().get("MemberID").getAsString().equals(member)) {
                    rows.add(payments.get(i));
                }
            }
            return list("bbpsreport", rows);
        });
    }

    private static JsonObject list(String name, JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.add(name, rows);
        return answer;
    }

    /** The biller the request names; refused when unknown. */
    private static JsonObject biller(StubServer stub, StubServer.Request request) {
        for (JsonElement biller : stub.seedArray("bbpsBillers")) {
            if (biller.getAsJsonObject().get("BillerId").getAsString().equals(request.param("billerid"))) {
                return biller.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("Unknown biller");
    }

    /** The biller's bill due on that customer number (null when none); a number that fails the biller's pattern is refused. */
    private static JsonObject dueBill(StubServer stub, JsonObject biller, String number) {
        if (!number.matches(biller.get("validationexp").getAsString())) {
            throw new IllegalArgumentException("Invalid " + biller.get("displayname").getAsString());
        }
        for (JsonElement bill : stub.seedArray("bbpsBills")) {
            JsonObject due = bill.getAsJsonObject();
            if (due.get("BillerId").equals(biller.get("BillerId")) && due.get("CustomerNumber").getAsString().equals(number)) {
                return due;
            }
        }
        return null;
    }
}
