/*
 * Holds a round list parsed by Gson: status, message and id-name pairs from the Round key.
 */
package com.welmevik.admin.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoundResponse {

    @SerializedName("Round")
    private List<Round> roundList;

    @SerializedName("Message")
    private String message;

    @SerializedName("Success")
    private int success;

    public String getMessage() {
        return message;
    }

    public int getSuccess() {
        return success;
    }

    public List<Round> getRoundList() {
        return roundList;
    }

    /**
     * Both fields have setters, so rounds can be built in code as well as parsed; being
     * non-static, a new Round needs an enclosing RoundResponse instance.
     */
    public class Round{

        @SerializedName("RoundID")
        private int roundId;

        @SerializedName("RoundName")
        private String roundName;

        public void setRoundId(int roundId) {
            this.roundId = roundId;
        }

        public void setRoundName(String roundName) {
            this.roundName = roundName;
        }

        public int getRoundId() {
            return roundId;
        }

        public String getRoundName() {
            return roundName;
        }

        /**
         * Returns roundName so string conversion shows the name; null if RoundName was absent.
         */
        @Override
        public String toString() {
            return roundName;
        }
    }
}
