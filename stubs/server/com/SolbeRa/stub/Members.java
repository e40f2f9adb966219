package com.SolbeRa.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stub's members and their wallets, and the member list operation.
 */
public class Members {

    static StubServer server;

    static void register(StubServer stub) {
        server = stub;
        stub.operation("listreg", request -> {
            find("MemberID", request.param("mcode"));
            JsonArray rows = new JsonArray();
            for (JsonElement element : stub.seedArray("members")) {
                JsonObject member = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("MemberType", member.get("MemberType"));
                row.add("MemberID", member.get("MemberID"));
                row.addProperty("MemberName", member.get("FirstName").getAsString() + " " + member.get("LastName").getAsString());
                row.add("Email", member.get("Email"));
                row.add("Mobile", member.get("Mobile"));
                row.add("ActiveStatus", member.get("ActiveStatus"));
                row.add("Address", member.get("Address"));
                rows.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("listreg", rows);
            return answer;
        });
    }

    /** The member whose field has that value; an unknown one is refused. */
    public static JsonObject find(String field, String value) {
        for (JsonElement element : server.seedArray("members")) {
            JsonObject member = element.getAsJsonObject();
            if (member.get(field).getAsString().equalsIgnoreCase(value)) {
                return member;
            }
        }
        throw new IllegalArgumentException("Unknown member");
    }

    /** Takes amount from the member's wallet (field "Wallet" or "AepsWallet"); refuses an overdraft. */
    public static double debit(JsonObject member, String wallet, double amount) {
        double balance = member.get(wallet).getAsDouble();
        if (amount <= 0 || amount > balance) {
            throw new IllegalArgumentException(amount <= 0 ? "Invalid amount" : "Insufficient balance");
        }
        member.addProperty(wallet, balance - amount);
        return balance - amount;
    }
}
