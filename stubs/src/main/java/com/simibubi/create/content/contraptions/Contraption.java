// Stand-in for Create's Contraption: the blocks a moving contraption carries.
package com.simibubi.create.content.contraptions;

public class Contraption {
}
