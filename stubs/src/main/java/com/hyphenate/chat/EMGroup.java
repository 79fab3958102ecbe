// Stand-in for the Hyphenate IM SDK (not served here): a group as the server stand-in keeps it.
package com.hyphenate.chat;

import backend.ImRoutes;
import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    private final ImRoutes.Group group;

    EMGroup(ImRoutes.Group group) {
        this.group = group;
    }

    public String getGroupId() { return group.getId(); }

    public String getGroupName() { return group.getName(); }

    public String getOwner() { return group.getOwner(); }

    public List<String> getMembers() { return new ArrayList<>(group.getMembers()); }

    public int getMemberCount() { return group.getMembers().size(); }

    public boolean isAllMemberMuted() { return group.getAllMuted(); }

    public String getAnnouncement() { return group.getAnnouncement(); }

    @Override
    public String toString() { return "EMGroup(" + group.getId() + "," + group.getName() + ")"; }
}
