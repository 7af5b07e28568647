package in.syrevex.app.ui.models;

import java.util.ArrayList;

/**
 * A row of the profile's list: its title and projects; content_type tells CategoryAdapter how to
 * show it (5 most liked, 6 strip, 7 ad, 8 full list).
 */
public class Category {
    public String name;
    public int content_type;
    public ArrayList<Project> content;
    public boolean hideSeeMore;
}
