package com.SolbeRa.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stub's money transfer between members and the member's reports.
 */
public class Transfers {

    static void register(StubServer stub) {
        report(stub, "DmrReport", "dmrReport", "MemberID");
        report(stub, "QRHistory", "qrHistory", "memberId");
        report(stub, "UPITransactions", "upiTransactions", "memberId");
        report(stub, "PaymentReport", "payments", "memberId");
        report(stub, "PlanReport", "plans", "memberId");
    }

    /** The operation that answers {operation: [the logged-in member's rows of the seed list]}. */
    private static void report(StubServer stub, String operation, String seedKey, String memberField) {
        stub.operation(operation, request -> {
            String member = Members.find("MemberID", request.param("mcode")).get("MemberID").getAsString();
            JsonArray rows = new JsonArray();
            for (JsonElement row : stub.seedArray(seedKey)) {
                if (row.getAsJsonObject().get(memberField).getAsString().equals(member)) {
                    rows.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add(operation, rows);
            return answer;
        });
    }
}
