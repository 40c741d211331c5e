package app.boost;

import b.n.z;

public class ListViewModel extends z {

}
