/*
 * Numbers the mappings of a rule, so that mappings sharing a number are kept together in one slot.
 * A MappingNumberList keeps two lists of the same length: a free flag per slot and the mappings
 * held in that slot. The constructor takes the numbers already stored on RHS and NAC mappings.
 * After that, getMappingNumber, removeMapping and setMappingNr claim, merge and release slots.
 */
package zenronor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Rule</b></em>'.
 *
 * <p>
 * The following features are supported:
 *   <ul>
 *     <li>{@link zenronor.Rule#getLhs <em>Lhs</em>}</li>
 *     <li>{@link zenronor.Rule#getRhs <em>Rhs</em>}</li>
 *     <li>{@link zenronor.Rule#getNacs <em>Nacs</em>}</li>
 *     <li>{@link zenronor.Rule#getID <em>ID</em>}</li>
 *   </ul>
 * </p>
 */
public interface Rule extends Token {
	
	/**
	 * A slot is reused once removeMapping empties it, so the number of slots only grows until
	 * reset.
	 */
	public static class MappingNumberList {
				
		// free.get(i) tells whether slot i is unused; mappings.get(i) holds the mappings sharing number i
		List<Boolean> free = new ArrayList<Boolean>();
		List<List<Mapping>> mappings = new ArrayList<List<Mapping>>();
		
		/**
		 * Only RHS and NAC mappings are scanned, and a number of -1 marks a mapping that is not
		 * yet numbered, so it takes no slot.
		 */
		public MappingNumberList(Rule r) {

			// set all default mapping ids

			List<Mapping> mL = r.getRhs().getMappings();
			for (Mapping m : mL) {
				if (m.getMappingNr() != -1) {
					setMappingNr(m.getMappingNr(), m);
				}
			}

			List<NAC> nacs = r.getNacs();
			for (NAC n : nacs) {
				mL = n.getMappings();
				for (Mapping m : mL) {
					if (m.getMappingNr() != -1) {
						setMappingNr(m.getMappingNr(), m);
					}
				}
			}
		}
		
		// Returns the index of the used slot that already contains one of the given mappings
		// (the given mappings are added to it), otherwise stores the mappings in the first free
		// slot, or in a new one, and returns its index.
		public Integer getMappingNumber(List<Mapping> m) {

			// Besides finding a slot, this call merges the given mappings into the first used slot
			// that shares one of them by identity.
			Integer index = indexOfMapping(m);
			if (index != null && !free.get(index)) {
				return index;
			}

			// For example, with free=[false,true] and no shared mapping, slot 1 is reused and 1 is
			// returned; with free=[false] the returned index is 1, which is then appended.
			index = getFirstFreeIndex();
			if (index < free.size()) {
				setNewMappings(index, m);
				free.set(index, false);
			}
			else {
				addNewMappings(m);
				free.add(false);
			}

			return index;
		}
		
		/**
		 * Copying the caller's list keeps later changes to it out of the slot.
		 */
		private void setNewMappings(Integer index, List<Mapping> m) {
			
			List<Mapping> newList = new ArrayList<>(m);
			mappings.set(index, newList);
		}

		private void addNewMappings(List<Mapping> m) {

			List<Mapping> newList = new ArrayList<>(m);
			mappings.add(newList);	
		}

		/**
		 * Mappings are matched with ==, so equal but distinct objects do not join a slot; only
		 * used slots are searched, so this never returns a free slot.
		 */
		private Integer indexOfMapping(List<Mapping> m) {

			for (int i = 0; i < mappings.size(); i++) {
				if (!free.get(i)) {
					for (Mapping a : mappings.get(i)) {
						for (Mapping b : m) {
							if (a == b) {
								addMappings(i, m);
								return i;
							}
						}
					}
				}
			}
			return null;
		}
		
		// return the index of a specific mapping
		public Integer indexOfMapping(Mapping m) {

			for (int i = 0; i < mappings.size(); i++) {
				if (!free.get(i)) {
					for (Mapping a : mappings.get(i)) {
						if (a == m) {
							return i;
						}
					}
				}
			}
			return null;
		}
		
		/**
		 * Duplicates are skipped here with contains, which uses equals rather than the identity
		 * used to find the slot.
		 */
		private void addMappings(Integer index, List<Mapping> m) {

			for (Mapping mapping : m) {
				if (!mappings.get(index).contains(mapping)) {
					mappings.get(index).add(mapping);
				}
			}
		}
		
		/**
		 * Returning free.size() when no slot is free tells getMappingNumber to append a new slot.
		 */
		private Integer getFirstFreeIndex() {

			for (int i = 0; i < free.size(); i++) {
				if (free.get(i)) {
					return i;
				}
			}

			return free.size();
		}
		
		public void removeMapping(Mapping m) {
			
			// A mapping not in any used slot is ignored.
			Integer index = indexOfMapping(m);
			if (index != null && !free.get(index)) {
				mappings.get(index).remove(m);
				// The emptied list stays in place and is replaced when the slot is claimed again.
				if (mappings.get(index).isEmpty()) {
					free.set(index, true);
				}
			}
		}

		// identifier number to index
		public void setMappingNr(Integer index, Mapping m) {

			// Numbers count from 1, so number n lives in slot n-1. For example, setMappingNr(3, m)
			// on an empty list adds three free slots and then fills slot 2. A number below 1 makes
			// free.get throw IndexOutOfBoundsException.
			while (free.size() <= index - 1) {
				free.add(true);
				mappings.add(new ArrayList<Mapping>());
			}

			if (free.get(index - 1)) {
				List<Mapping> newList = new ArrayList<Mapping>();
				newList.add(m);
				mappings.set(index - 1, newList);
				free.set(index - 1, false);
			}
			else {
				// A used slot gets m appended with no duplicate check.
				mappings.get(index - 1).add(m);
			}
		}
		
		/**
		 * Both lists are replaced together so they keep the same length.
		 */
		public void reset() {
	
			free = new ArrayList<Boolean>();
			mappings = new ArrayList<List<Mapping>>();
		}
	}

	/**
	 * Returns the value of the '<em><b>Lhs</b></em>' reference.
	 * @return the value of the '<em>Lhs</em>' reference.
	 * @see #setLhs(LHS)
	 */
	LHS getLhs();

	/**
	 * Sets the value of the '{@link zenronor.Rule#getLhs <em>Lhs</em>}' reference.
	 * @param value the new value of the '<em>Lhs</em>' reference.
	 * @see #getLhs()
	 */
	void setLhs(LHS value);

	/**
	 * Returns the value of the '<em><b>Rhs</b></em>' reference.
	 * @return the value of the '<em>Rhs</em>' reference.
	 * @see #setRhs(RHS)
	 */
	RHS getRhs();

	/**
	 * Sets the value of the '{@link zenronor.Rule#getRhs <em>Rhs</em>}' reference.
	 * @param value the new value of the '<em>Rhs</em>' reference.
	 * @see #getRhs()
	 */
	void setRhs(RHS value);

	/**
	 * Returns the value of the '<em><b>Nacs</b></em>' reference list.
	 * The list contents are of type {@link zenronor.NAC}.
	 * @return the value of the '<em>Nacs</em>' reference list.
	 */
	EList<NAC> getNacs();

	/**
	 * Returns the value of the '<em><b>ID</b></em>' attribute.
	 * @return the value of the '<em>ID</em>' attribute.
	 * @see #setID(int)
	 */
	int getID();

	/**
	 * Sets the value of the '{@link zenronor.Rule#getID <em>ID</em>}' attribute.
	 * @param value the new value of the '<em>ID</em>' attribute.
	 * @see #getID()
	 */
	void setID(int value);
	
	/**
	 * Returns the mapping number list.
	 * @return the mapping number list.
	 */
	MappingNumberList getMappingNumberList();
}
