package com.SolbeRa.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the business's servers (see StubServer).
 * The stub's members and their wallets: login, forgotten password, sign-up, the member list, the
 * MPIN screen's location report, the video KYC status and the home banners.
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
        stub.route("/login", request -> {
            JsonObject answer = new JsonObject();
            JsonArray data = new JsonArray();
            for (JsonElement element : stub.seedArray("members")) {
                JsonObject member = element.getAsJsonObject();
                if (member.get("LoginID").getAsString().equalsIgnoreCase(request.param("LoginID"))
                        && member.get("Password").getAsString().equals(request.param("LoginPassword"))) {
                    data.add(member);
                }
            }
            answer.addProperty("status", data.size() == 1 ? "1" : "0");
            answer.addProperty("message", data.size() == 1 ? "Login successful" : "Invalid login id or password");
            answer.add("data", data);
            return answer;
        });
        stub.operation("ForgotPassword", request -> {
            String mobile = find("LoginID", request.param("LoginID")).get("Mobile").getAsString();
            return message("Your password has been sent to your registered mobile XXXXXX" + mobile.substring(6));
        });
        stub.operation("SignUp", request -> {
            String mobile = request.param("Mobile");
            if (request.param("Name").isEmpty() || !mobile.matches("[6-9][0-9]{9}")) {
                throw new IllegalArgumentException("Enter your name and a 10-digit mobile number");
            }
            for (JsonElement element : stub.seedArray("members")) {
                if (element.getAsJsonObject().get("Mobile").getAsString().equals(mobile)) {
                    throw new IllegalArgumentException("This mobile is already registered");
                }
            }
            JsonArray members = stub.seedArray("members");
            int msr = 1001 + members.size();
            String[] name = (request.param("Name") + " ").split(" ", 2);
            String password = String.valueOf(100000 + new java.util.Random().nextInt(900000));
            JsonObject member = new JsonObject();
            member.addProperty("MsrNo", msr);
            member.addProperty("MemberID", "SR" + msr);
            member.addProperty("LoginID", mobile);
            member.addProperty("Password", password);
            member.addProperty("TransactionPassword", password.substring(0, 4));
            member.addProperty("FirstName", name[0]);
            member.addProperty("LastName", name[1].trim());
            member.addProperty("Email", request.param("Email"));
            member.addProperty("Mobile", mobile);
            member.addProperty("Address", "");
            member.addProperty("MemberType", "Retailer");
            member.addProperty("MemberTypeID", 5);
            member.addProperty("ActiveStatus", "Active");
            member.addProperty("Kyc", false);
            member.addProperty("Wallet", 0.0);
            member.addProperty("AepsWallet", 0.0);
            members.add(member);
            return message("Registered as SR" + msr + ". Your login id is " + mobile + " and password " + password);
        });
        stub.operation("LocationData", request -> {
            JsonObject member = find("MemberID", request.param("MemberId"));
            member.addProperty("Lat", request.param("Lat"));
            member.addProperty("Long", request.param("Long"));
            return message("Location saved");
        });
        stub.route("/KycApi/CentralKYC.aspx/CheckStatus", request -> {
            JsonObject member = find("MemberID", request.json().get("memberid").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("d", member.get("Kyc").getAsBoolean() ? "true" : "false");
            return answer;
        });
        JsonArray banners = new JsonArray();
        for (JsonElement name : stub.seedArray("banners")) {
            String path = "/banners/" + name.getAsString() + ".png";
            stub.route(path, request -> StubServer.class.getResourceAsStream(path.substring(1)).readAllBytes());
            JsonObject banner = new JsonObject();
            banner.addProperty("BannerImage", "http://portal.example" + path);
            banners.add(banner);
        }
        stub.operation("GetBanner", request -> {
            find("MemberID", request.param("mcode"));
            JsonObject answer = new JsonObject();
            answer.add("Banner", banners);
            return answer;
        });
    }

    /** A success answer: Status "1" and the message. */
    public static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", "1");
        answer.addProperty("Message", text);
        return answer;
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
