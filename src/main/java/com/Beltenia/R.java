package com.Beltenia;

public final class R {
    public static final class array {
        public static final int kisi=0x7f050000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int avatar_model=0x7f020000;
        public static final int avatar_model_active=0x7f020001;
        public static final int back=0x7f020002;
        public static final int back_button=0x7f020003;
        public static final int descover=0x7f020004;
        public static final int empty_screen=0x7f020005;
        public static final int header=0x7f020006;
        public static final int jkr=0x7f020007;
        public static final int k1=0x7f020008;
        public static final int k10=0x7f020009;
        public static final int k11=0x7f02000a;
        public static final int k12=0x7f02000b;
        public static final int k13=0x7f02000c;
        public static final int k2=0x7f02000d;
        public static final int k3=0x7f02000e;
        public static final int k4=0x7f02000f;
        public static final int k5=0x7f020010;
        public static final int k6=0x7f020011;
        public static final int k7=0x7f020012;
        public static final int k8=0x7f020013;
        public static final int k9=0x7f020014;
        public static final int launcher=0x7f020015;
        public static final int m1=0x7f020016;
        public static final int m10=0x7f020017;
        public static final int m11=0x7f020018;
        public static final int m12=0x7f020019;
        public static final int m13=0x7f02001a;
        public static final int m2=0x7f02001b;
        public static final int m3=0x7f02001c;
        public static final int m4=0x7f02001d;
        public static final int m5=0x7f02001e;
        public static final int m6=0x7f02001f;
        public static final int m7=0x7f020020;
        public static final int m8=0x7f020021;
        public static final int m9=0x7f020022;
        public static final int s1=0x7f020023;
        public static final int s10=0x7f020024;
        public static final int s11=0x7f020025;
        public static final int s12=0x7f020026;
        public static final int s13=0x7f020027;
        public static final int s2=0x7f020028;
        public static final int s3=0x7f020029;
        public static final int s4=0x7f02002a;
        public static final int s5=0x7f02002b;
        public static final int s6=0x7f02002c;
        public static final int s7=0x7f02002d;
        public static final int s8=0x7f02002e;
        public static final int s9=0x7f02002f;
        public static final int splash=0x7f020030;
        public static final int y1=0x7f020031;
        public static final int y10=0x7f020032;
        public static final int y11=0x7f020033;
        public static final int y12=0x7f020034;
        public static final int y13=0x7f020035;
        public static final int y2=0x7f020036;
        public static final int y3=0x7f020037;
        public static final int y4=0x7f020038;
        public static final int y5=0x7f020039;
        public static final int y6=0x7f02003a;
        public static final int y7=0x7f02003b;
        public static final int y8=0x7f02003c;
        public static final int y9=0x7f02003d;
    }
    public static final class id {
        public static final int imageButton=0x7f070003;
        public static final int imageButton2=0x7f070001;
        public static final int imageView=0x7f070004;
        public static final int imageView1=0x7f070015;
        public static final int imageView2=0x7f070005;
        public static final int imageView3=0x7f070006;
        public static final int imageView4=0x7f070007;
        public static final int imageView5=0x7f070008;
        public static final int imageView6=0x7f070009;
        public static final int imageView7=0x7f07000a;
        public static final int imageView8=0x7f07000b;
        public static final int progressBar=0x7f070014;
        public static final int spinner=0x7f070000;
        public static final int textView=0x7f070002;
        public static final int textView2=0x7f07000c;
        public static final int textView3=0x7f07000d;
        public static final int textView4=0x7f07000e;
        public static final int textView5=0x7f07000f;
        public static final int textView6=0x7f070010;
        public static final int textView7=0x7f070011;
        public static final int textView8=0x7f070012;
        public static final int textView9=0x7f070013;
    }
    public static final class layout {
        public static final int game=0x7f030000;
        public static final int main=0x7f030001;
        public static final int splash=0x7f030002;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int playerNumber=0x7f040001;
        public static final int rule1=0x7f040003;
        public static final int rule10=0x7f04000c;
        public static final int rule11=0x7f04000d;
        public static final int rule12=0x7f04000e;
        public static final int rule13=0x7f04000f;
        public static final int rule2=0x7f040004;
        public static final int rule3=0x7f040005;
        public static final int rule4=0x7f040006;
        public static final int rule5=0x7f040007;
        public static final int rule6=0x7f040008;
        public static final int rule7=0x7f040009;
        public static final int rule8=0x7f04000a;
        public static final int rule9=0x7f04000b;
        public static final int rules=0x7f040002;
        public static final int exit=0x7f040012;
        public static final int gotIt=0x7f040015;
        public static final int how_to_play=0x7f040011;
        public static final int new_game=0x7f040010;
        public static final int rulesForGaming=0x7f040013;
        public static final int theGameRules=0x7f040014;
        public static final int spinnerWarning=0x7f040016;
    }
}
