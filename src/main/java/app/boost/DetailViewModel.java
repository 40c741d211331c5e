package app.boost;

import b.n.z;

public class DetailViewModel extends z {

}
