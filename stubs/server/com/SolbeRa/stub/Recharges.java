package com.SolbeRa.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Part of the stand-in for the business's servers (see StubServer).
 * The stub's recharge operators, circles, plans and recharges.
 */
public class Recharges {

    private static final JsonArray recharges = new JsonArray();

    static void register(StubServer stub) {
        stub.operation("GetOperator", request -> {
            JsonObject answer = new JsonObject();
            answer.add("Operator", operators(stub, request.param("type")));
            return answer;
        });
        stub.operation("GetCircle", request -> {
            JsonObject answer = new JsonObject();
            answer.add("Circle", stub.seedArray("circles"));
            return answer;
        });
        stub.route("/App/Plans.aspx", request -> {
            JsonArray topup = new JsonArray();
            for (JsonElement element : stub.seedArray("rechargePlans")) {
                JsonObject plan = element.getAsJsonObject();
                if (plan.get("operator").getAsString().equals(request.param("operator"))
                        && plan.get("circle").getAsString().equals(request.param("circle"))) {
                    topup.add(plan);
                }
            }
            JsonObject records = new JsonObject();
            records.add("TOPUP", topup);
            JsonObject answer = new JsonObject();
            answer.add("records", records);
            return answer;
        });
        stub.operation("Recharge", request -> {
            JsonObject member = Members.find("MemberID", request.param("mcode"));
            String type = request.param("type");
            if (!has(operators(stub, type), "OperatorName", request.param("operator"))) {
                throw new IllegalArgumentException("Unknown operator");
            }
            if (type.equals("mobile") && !has(stub.seedArray("circles"), "CircleCode", request.param("circle"))) {
                throw new IllegalArgumentException("Unknown circle");
            }
            if (request.param("number").isEmpty()) {
                throw new IllegalArgumentException("Enter the number");
            }
            double amount = Double.parseDouble(request.param("amount"));
            double balance = Members.debit(member, "Wallet", amount);
            JsonObject row = new JsonObject();
            row.addProperty("type", type);
            row.addProperty("Operator", request.param("operator"));
            row.addProperty("Number", request.param("number"));
            row.addProperty("Amount", String.format(Locale.ROOT, "%.2f", amount));
            row.addProperty("TransactionID", "RC" + (5001 + recharges.size()));
            row.add("MemberID", member.get("MemberID"));
            row.addProperty("Date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")));
            row.addProperty("Status", "Success");
            recharges.add(row);
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "1");
            answer.addProperty("Message", "Recharge of " + row.get("Amount").getAsString() + " to "
                    + row.get("Number").getAsString() + " successful, " + row.get("TransactionID").getAsString()
                    + ". Balance " + String.format(Locale.ROOT, "%.2f", balance));
            return answer;
        });
        stub.operation("RechargeHistory", request -> {
            Members.find("MemberID", request.param("mcode"));
            JsonArray rows = new JsonArray();
            for (int i = recharges.size() - 1; i >= 0; i--) {
                JsonObject row = recharges.get(i).getAsJsonObject();
                if (row.get("MemberID").getAsString().equalsIgnoreCase(request.param("mcode"))
                        && row.get("type").getAsString().equals(request.param("type"))) {
                    rows.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("RechargeHistory", rows);
            return answer;
        });
    }

    private static boolean has(JsonArray rows, String field, String value) {
        for (JsonElement element : rows) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The operators of a kind (mobile, gas, data, dth, landline); none for an unknown kind. */
    private static JsonArray operators(StubServer stub, String type) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : stub.seedArray("rechargeOperators")) {
            if (element.getAsJsonObject().get("type").getAsString().equals(type)) {
                rows.add(element);
            }
        }
        return rows;
    }
}
