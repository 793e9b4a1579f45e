/*
 * Holds an immutable set of frame-selection filters, each a flag paired with either one threshold
 * (eye, mouth, sharpness, integrity) or two bounds (yaw, nod, roll). Instances come only from the
 * nested Builder: a new Builder starts with every filter off, single thresholds at 0 and angle
 * bounds at -90 and 90; its setters overwrite a flag together with its values and return the
 * builder for chaining, and build copies everything into a new instance. newBuilder goes the other
 * way, seeding a Builder from an existing instance so one filter can be changed while the rest are
 * kept. Only the eye setter is public; the other setters are private, reachable only from this
 * class and its Builder.
 */
package com.sensetime.senseid.sdk.liveness.interactive;

/**
 * 提供活体检测时，选用较优帧参与检测的筛选策略设置
 */
public final class FaceSelectFilters {

    /**
     * Package-private and final, so code in this package reads the thresholds directly, while only
     * the enable flags have getters.
     */
    final boolean mEyeEnable;
    final float mEye;
    final boolean mMouthEnable;
    final float mMouth;
    final boolean mSharpnessEnable;
    final float mSharpness;
    final boolean mIntegrityEnable;
    final float mIntegrity;
    final boolean mYawEnable;
    final float mYawLeft;
    final float mYawRight;
    final boolean mNodEnable;
    final float mNodUp;
    final float mNodDown;
    final boolean mRollEnable;
    final float mRollLeft;
    final float mRollRight;

    /**
     * Equivalent to building from a fresh Builder, which gives the all-disabled defaults.
     */
    private FaceSelectFilters() {
        this(new Builder());
    }

    /**
     * Copies every field out of the builder, so changing the builder afterwards does not affect
     * this instance.
     */
    private FaceSelectFilters(Builder builder) {
        mEyeEnable = builder.mEyeEnable;
        mEye = builder.mEye;
        mMouthEnable = builder.mMouthEnable;
        mMouth = builder.mMouth;
        mSharpnessEnable = builder.mSharpnessEnable;
        mSharpness = builder.mSharpness;
        mIntegrityEnable = builder.mIntegrityEnable;
        mIntegrity = builder.mIntegrity;
        mYawEnable = builder.mYawEnable;
        mYawLeft = builder.mYawLeft;
        mYawRight = builder.mYawRight;
        mNodEnable = builder.mNodEnable;
        mNodUp = builder.mNodUp;
        mNodDown = builder.mNodDown;
        mRollEnable = builder.mRollEnable;
        mRollLeft = builder.mRollLeft;
        mRollRight = builder.mRollRight;
    }

    /**
     * 根据当前FaceSelectFilters内的策略数据, 创建相应的builder
     *
     * @return 对应的Builder
     */
    public final Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * The eye flag is the only one readable from outside the package; the getters for the other
     * flags are package-private.
     */
    public final boolean isEyeEnable() {
        return mEyeEnable;
    }

    final boolean isMouthEnable() {
        return mMouthEnable;
    }

    final boolean isSharpnessEnable() {
        return mSharpnessEnable;
    }

    final boolean isIntegrityEnable() {
        return mIntegrityEnable;
    }

    final boolean isYawEnable() {
        return mYawEnable;
    }

    final boolean isNodEnable() {
        return mNodEnable;
    }

    final boolean isRollEnable() {
        return mRollEnable;
    }

    public static final class Builder {

        private boolean mEyeEnable;
        private float mEye;
        private boolean mMouthEnable;
        private float mMouth;
        private boolean mSharpnessEnable;
        private float mSharpness;
        private boolean mIntegrityEnable;
        private float mIntegrity;
        private boolean mYawEnable;
        private float mYawLeft;
        private float mYawRight;
        private boolean mNodEnable;
        private float mNodUp;
        private float mNodDown;
        private boolean mRollEnable;
        private float mRollLeft;
        private float mRollRight;

        public Builder() {
            mEyeEnable = false;
            mEye = 0;
            mMouthEnable = false;
            mMouth = 0;
            mSharpnessEnable = false;
            mSharpness = 0;
            mIntegrityEnable = false;
            mIntegrity = 0;
            mYawEnable = false;
            mYawLeft = -90;
            mYawRight = 90;
            mNodEnable = false;
            mNodUp = -90;
            mNodDown = 90;
            mRollEnable = false;
            mRollLeft = -90;
            mRollRight = 90;
        }

        /**
         * Copies an existing filter set field by field; newBuilder uses this to start from current
         * values.
         */
        Builder(final FaceSelectFilters filters) {
            mEyeEnable = filters.mEyeEnable;
            mEye = filters.mEye;
            mMouthEnable = filters.mMouthEnable;
            mMouth = filters.mMouth;
            mSharpnessEnable = filters.mSharpnessEnable;
            mSharpness = filters.mSharpness;
            mIntegrityEnable = filters.mIntegrityEnable;
            mIntegrity = filters.mIntegrity;
            mYawEnable = filters.mYawEnable;
            mYawLeft = filters.mYawLeft;
            mYawRight = filters.mYawRight;
            mNodEnable = filters.mNodEnable;
            mNodUp = filters.mNodUp;
            mNodDown = filters.mNodDown;
            mRollEnable = filters.mRollEnable;
            mRollLeft = filters.mRollLeft;
            mRollRight = filters.mRollRight;
        }

        /**
         * Flag and threshold are always set together, so calling with enable false still
         * overwrites the stored threshold.
         */
        public final Builder setEyeEnable(final boolean enable, final float threshold) {
            mEyeEnable = enable;
            mEye = threshold;
            return this;
        }

        private Builder setMouthEnable(final boolean enable, final float threshold) {
            mMouthEnable = enable;
            mMouth = threshold;
            return this;
        }

        private Builder setSharpnessEnable(final boolean enable, final float threshold) {
            mSharpnessEnable = enable;
            mSharpness = threshold;
            return this;
        }

        private Builder setIntegrityEnable(final boolean enable, final float threshold) {
            mIntegrityEnable = enable;
            mIntegrity = threshold;
            return this;
        }

        /**
         * Both bounds are stored exactly as given, with no check of their order, so a left bound
         * larger than the right one is kept as is.
         */
        private Builder setYawEnable(final boolean enable, float leftThreshold, float rightThreshold) {
            mYawEnable = enable;
            mYawLeft = leftThreshold;
            mYawRight = rightThreshold;
            return this;
        }

        /**
         * Same shape as the yaw setter: the flag and both the up and down bounds are overwritten
         * in one call.
         */
        private Builder setNodEnable(final boolean enable, float upThreshold, float downThreshold) {
            mNodEnable = enable;
            mNodUp = upThreshold;
            mNodDown = downThreshold;
            return this;
        }

        private Builder setRollEnable(final boolean enable, float leftThreshold, float rightThreshold) {
            mRollEnable = enable;
            mRollLeft = leftThreshold;
            mRollRight = rightThreshold;
            return this;
        }

        /**
         * Each call returns a new instance, so one builder can produce several independent filter
         * sets.
         */
        public final FaceSelectFilters build() {
            return new FaceSelectFilters(this);
        }
    }
}
