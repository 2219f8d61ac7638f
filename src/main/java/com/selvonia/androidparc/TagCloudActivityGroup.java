/*
 * Hosts the tag tab's embedded activities, starting with the tag cloud, and publishes itself in
 * the static group field so they can swap its content view. The field is set in onCreate, before
 * any child is started.
 */
package com.selvonia.androidparc;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class TagCloudActivityGroup extends ActivityGroup {
    public static TagCloudActivityGroup group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        group = this;
        View view = getLocalActivityManager().startActivity("TagCloudActivity",
                new Intent(this, TagCloudActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                .getDecorView();
        this.setContentView(view);
    }
}
