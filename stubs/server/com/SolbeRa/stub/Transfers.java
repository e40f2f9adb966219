package com.SolbeRa.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Part of the stand-in for the business's servers (see StubServer).
 * The stub's money transfer between members and the member's reports.
 */
public class Transfers {

    static void register(StubServer stub) {
        // Moves the amount from the sender's wallet to the member who has that mobile, and keeps
        // it in the sender's money-transfer report.
        stub.operation("TransferMoney", request -> {
            JsonObject sender = Members.find("MemberID", request.param("mcode"));
            JsonObject receiver = Members.find("Mobile", request.param("mobile"));
            double amount = Double.parseDouble(request.param("amount"));
            double balance = Members.debit(sender, "Wallet", amount);
            receiver.addProperty("Wallet", receiver.get("Wallet").getAsDouble() + amount);
            JsonArray transfers = stub.seedArray("dmrReport");
            JsonObject row = new JsonObject();
            row.addProperty("AgentOrderId", "MT" + (1000 + transfers.size()));
            row.add("MemberID", sender.get("MemberID"));
            row.add("BeneAC", receiver.get("Mobile"));
            row.addProperty("Ifsc", "");
            row.addProperty("Amount", amount);
            row.addProperty("Status", "Success");
            row.addProperty("Createdate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")));
            transfers.add(row);
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "1");
            answer.addProperty("Message", "Rs." + amount + " sent to " + receiver.get("FirstName").getAsString() + " "
                    + receiver.get("LastName").getAsString() + ". Wallet balance Rs." + balance);
            return answer;
        });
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
