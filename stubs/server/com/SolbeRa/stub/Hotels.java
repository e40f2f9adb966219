package com.SolbeRa.stub;

import com.google.gson.JsonObject;

/**
 * The hotel booking server's operations: countries and cities for the search form.
 */
public class Hotels {

    static void register(StubServer stub) {
        stub.route("/HotelApi/CountryList.aspx", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", "1");
            answer.add("CountryList", stub.seedArray("countries"));
            return answer;
        });
    }
}
