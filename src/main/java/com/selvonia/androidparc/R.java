package com.selvonia.androidparc;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about_tab_white=0x7f020000;
        public static final int cloud_tab_white=0x7f020001;
        public static final int custlistview=0x7f020002;
        public static final int dark_button=0x7f020003;
        public static final int delicon=0x7f020004;
        public static final int ic_launch=0x7f020005;
        public static final int ic_tab_about=0x7f020006;
        public static final int ic_tab_cloud=0x7f020007;
        public static final int ic_tab_rand=0x7f020008;
        public static final int ic_tab_recent=0x7f020009;
        public static final int selvonia150=0x7f02000a;
        public static final int selvonia250=0x7f02000b;
        public static final int random_tab_white=0x7f02000c;
        public static final int recent_tab_white=0x7f02000d;
        public static final int refresh=0x7f02000e;
    }
    public static final class id {
        public static final int LineFive=0x7f050023;
        public static final int LineFour=0x7f05001f;
        public static final int LineOne=0x7f050012;
        public static final int LineThree=0x7f05001b;
        public static final int LineTwo=0x7f050017;
        public static final int ListView01=0x7f050008;
        public static final int PostImage=0x7f05000d;
        public static final int TextView01=0x7f05000e;
        public static final int abtLine=0x7f050000;
        public static final int abtLineHow=0x7f050002;
        public static final int abtLineThree=0x7f050003;
        public static final int abtLineWhy=0x7f050001;
        public static final int abtLink=0x7f050004;
        public static final int abtLinkTwo=0x7f050005;
        public static final int delicon=0x7f050009;
        public static final int icon=0x7f05000f;
        public static final int largePostImage=0x7f050006;
        public static final int postTitle=0x7f050007;
        public static final int refresh=0x7f05000c;
        public static final int refreshtxt=0x7f05000b;
        public static final int returntotags=0x7f05000a;
        public static final int tg2009=0x7f050024;
        public static final int tg2010=0x7f050014;
        public static final int tg2011=0x7f050015;
        public static final int tgApresMidi=0x7f050021;
        public static final int tgChampMars=0x7f05001d;
        public static final int tgEiffel=0x7f050013;
        public static final int tgFevrier=0x7f050020;
        public static final int tgHiver=0x7f050019;
        public static final int tgMatin=0x7f050022;
        public static final int tgMetal=0x7f05001c;
        public static final int tgMontmartre=0x7f05001a;
        public static final int tgNeige=0x7f05001e;
        public static final int tgPrintemps=0x7f050025;
        public static final int tgSoir=0x7f050016;
        public static final int tgTuileries=0x7f050018;
        public static final int tgVerre=0x7f050026;
        public static final int urlSite=0x7f050011;
        public static final int welcomeText=0x7f050010;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int fullscreen=0x7f030001;
        public static final int listphotosr=0x7f030002;
        public static final int listview=0x7f030003;
        public static final int maintab=0x7f030004;
        public static final int tagcloud=0x7f030005;
    }
    public static final class string {
        public static final int GaId=0x7f04000c;
        public static final int app_name=0x7f040000;
        public static final int configuration=0x7f040007;
        public static final int latestspostsurl=0x7f040003;
        public static final int load=0x7f040002;
        public static final int nbposts=0x7f04000b;
        public static final int randomcomment=0x7f040009;
        public static final int randompostsurl=0x7f040004;
        public static final int recentcomment=0x7f040008;
        public static final int tagcloudpostsurl=0x7f040005;
        public static final int tagcomment=0x7f04000a;
        public static final int trackImageUrl=0x7f040006;
        public static final int update=0x7f040001;
    }
}
