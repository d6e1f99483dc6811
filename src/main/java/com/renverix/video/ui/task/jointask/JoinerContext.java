/*
 * Carries the inputs of one video join from a caller to a joiner, as a holder whose fields are
 * final and are filled only through the nested Builder. A caller chains the setters, then calls
 * build(), which takes the commands, transition lengths, target path, request id and context from
 * the builder. Any of these left unset stays null. The holder keeps the same list references it
 * was given, so later changes to those lists show through the getters.
 */
package com.renverix.video.ui.task.jointask;

import android.content.Context;

import java.util.List;

/**
 * What a joiner needs for one join: the commands, the transition lengths, the output and a request id.
 */
public class JoinerContext {
    private final List<String> cmds;
    private final List<Float> transdurations;
    private final String targetPath;
    private final String requestId;
    /**
     * This is a plain reference, so an Activity passed here stays reachable for as long as the
     * holder does.
     */
    private final Context context;

    /**
     * The constructor is private, so instances come only from Builder.build().
     */
    private JoinerContext(Builder builder) {
        this.cmds = builder.cmds;
        this.transdurations = builder.transdurations;
        this.targetPath = builder.targetPath;
        this.requestId = builder.requestId;
        this.context = builder.context;
    }

    public List<String> getCmds() {
        return cmds;
    }

    public List<Float> getTransdurations() {
        return transdurations;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public String getRequestId() {
        return requestId;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Each setter returns the builder for chaining. Calling build() again gives a new holder that
     * shares the same list references.
     */
    public static class Builder {
        private List<String> cmds;
        private List<Float> transdurations;
        private long outDuration;
        private String targetPath;
        private String requestId;
        private Context context;

        public Builder setCmds(List<String> cmds) {
            this.cmds = cmds;
            return this;
        }

        public Builder setTransdurations(List<Float> transdurations) {
            this.transdurations = transdurations;
            return this;
        }

        public Builder setOutDuration(long outDuration) {
            this.outDuration = outDuration;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public JoinerContext build() {
            return new JoinerContext(this);
        }
    }
}
